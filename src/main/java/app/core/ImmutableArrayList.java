/*
 * A read-only list over an array and a length counted from index 0, read through bounds-checked
 * get and copied with copyInto.
 */
package app.core;

import java.util.Objects;

public final class ImmutableArrayList extends PigeonPayload {
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(new Object[0], 0);

    public final transient int length;
    public final transient Object[] elements;

    @Override
    public int size() { return length; }

    @Override
    public Object get(int index) {
        // Checks against length, not the array size, so slots past length are never read.
        ListPreconditions.checkIndex(index, length);
        Object element = elements[index];
        // A null slot throws NullPointerException instead of being returned.
        Objects.requireNonNull(element);
        return element;
    }

    public ImmutableArrayList(Object[] elements, int length) {
        this.elements = elements;
        this.length = length;
    }

    @Override public int size0() { return length; }
    @Override public int offset() { return 0; }
    @Override public Object[] internalArray() { return elements; }
    /**
     * dst must hold at least length slots; returns how many were copied.
     */
    @Override public int copyInto(Object[] dst) {
        System.arraycopy(elements, 0, dst, 0, length);
        return length;
    }
}
