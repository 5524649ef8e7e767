package app.common;

import java.util.Iterator;

/**
 * Base of the read-only iterators: remove always throws.
 */
public abstract class IteratorBase implements Iterator {

    /**
     * kind is the role number of the merged iterator classes; the list iterator passes 1.
     */
    public IteratorBase(int kind) {
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
