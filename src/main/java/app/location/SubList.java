/*
 * A window of length elements over a parent ImmutableList, starting at offset. It shares the
 * parent's backing array instead of copying and translates every index by offset.
 */
package app.location;

import app.core.Preconditions;

public final class SubList extends ImmutableList {
    public final transient int length;
    public final transient int offset;
    public final ImmutableList parent;

    public SubList(ImmutableList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    /**
     * Checks the bounds against this window's length, then shifts both by offset and asks the
     * parent. With offset 2, subList(1, 3) becomes parent.subList(3, 5).
     */
    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        Preconditions.checkRange(fromIndex, toIndex, length);
        int offset = this.offset;
        return parent.subList(fromIndex + offset, toIndex + offset);
    }

    /**
     * Index 0 maps to parent index offset, and the bounds check uses this window's length.
     */
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, length);
        int offset = index + this.offset;
        return parent.get(offset);
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final boolean isPartial() {
        return true;
    }

    @Override
    public final Object[] internalArray() {
        return parent.internalArray();
    }

    /**
     * Offsets add up through nesting, so a window at offset 2 inside a parent at offset 3 starts
     * at array index 5.
     */
    @Override
    public final int getOffset() {
        return parent.getOffset() + offset;
    }

    /**
     * Exclusive end in the shared array: a parent offset of 3, offset 2 and length 4 give 9.
     */
    @Override
    public final int endIndex() {
        return parent.getOffset() + offset + length;
    }
}
