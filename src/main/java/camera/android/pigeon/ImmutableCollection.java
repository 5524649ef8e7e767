package camera.android.pigeon;

import java.util.AbstractCollection;

/**
 * Read-only collection: add and remove throw UnsupportedOperationException.
 */
public abstract class ImmutableCollection extends AbstractCollection {
    /**
     * List view of the elements, left for subclasses to build on first use.
     */
    public transient ImmutableList asList;

    /**
     * Copies the elements into dest from index 0 and returns how many were copied.
     */
    public abstract int copyIntoArray(Object[] dest);
}
