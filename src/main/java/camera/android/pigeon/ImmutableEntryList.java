package camera.android.pigeon;

import java.util.Objects;

/**
 * List over an array that is kept as passed, not copied.
 */
public final class ImmutableEntryList extends ImmutableList {
    public final transient Object[] elements;

    public ImmutableEntryList(Object[] elements) {
        this.elements = elements;
    }

    @Override
    public Object get(int index) {
        Objects.checkIndex(index, elements.length);
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
