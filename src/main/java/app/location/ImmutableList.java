package app.location;

import app.core.Preconditions;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.ListIterator;

/**
 * Read-only list over a slice of a shared array: internalArray() from getOffset() up to
 * endIndex(). Views and iterators read through get; nothing is copied until toArray.
 */
public abstract class ImmutableList extends AbstractList {

    public abstract Object[] internalArray();

    public abstract int getOffset();

    public abstract int endIndex();

    public abstract boolean isPartial();

    /**
     * Copies the elements into the start of dest and returns how many were copied.
     */
    public int copyInto(Object[] dest) {
        int size = size();
        System.arraycopy(internalArray(), getOffset(), dest, 0, size);
        return size;
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        Preconditions.checkFromToIndex(fromIndex, toIndex, size());
        return new SubList(this, fromIndex, toIndex - fromIndex);
    }

    @Override
    public ListIterator listIterator(int index) {
        return new ListItr(this, index);
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public Object[] toArray() {
        Object[] result = new Object[size()];
        copyInto(result);
        return result;
    }
}
