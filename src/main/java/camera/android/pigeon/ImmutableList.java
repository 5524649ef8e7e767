/*
 * Index-based read-only list: subclasses supply only get and size, and copying and iteration are
 * built from those two.
 */
package camera.android.pigeon;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.ListIterator;

public abstract class ImmutableList extends ImmutableCollection {
    public abstract Object get(int index);

    /**
     * Copies elements 0 to size-1 in order, so dest must hold at least size slots or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    @Override
    public int copyIntoArray(Object[] dest) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dest[i] = get(i);
        }
        return size;
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }

    /**
     * Walks the list both ways from index; set, add and remove throw
     * UnsupportedOperationException.
     */
    public ListIterator listIterator(int index) {
        // The anonymous AbstractList just forwards get and size, which lets it supply the standard
        // bidirectional list iterator.
        return new AbstractList() {
            @Override
            public Object get(int i) {
                return ImmutableList.this.get(i);
            }

            @Override
            public int size() {
                return ImmutableList.this.size();
            }
        }.listIterator(index);
    }
}
