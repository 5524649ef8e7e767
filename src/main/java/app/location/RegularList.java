/*
 * Array-backed ImmutableList that uses the first size slots of its array and starts at offset 0
 * with no partial view.
 */
package app.location;

import app.core.Preconditions;

import java.util.Objects;

public final class RegularList extends ImmutableList {
    /**
     * Shared empty instance with a zero-length array and size 0.
     */
    public static final RegularList EMPTY = new RegularList(new Object[0], 0);
    public final transient Object[] array;
    public final transient int size;

    public RegularList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public final Object get(int index) {
        // Checks the index against size rather than the array length, so slots past size are never
        // returned. A null slot fails requireNonNull.
        Preconditions.checkElementIndex(index, size);
        Object e = array[index];
        Objects.requireNonNull(e);
        return e;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final int copyInto(Object[] dest) {
        Object[] array = this.array;
        int size = this.size;
        // Copies only the first size elements into dest starting at index 0 and returns that
        // count, so dest must hold at least size elements.
        System.arraycopy(array, 0, dest, 0, size);
        return size;
    }

    @Override
    public final Object[] internalArray() {
        return array;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final int endIndex() {
        return size;
    }
}
