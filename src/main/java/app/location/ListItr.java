/*
 * Read-only list iterator over an ImmutableList. It moves a cursor between 0 and the size captured
 * at construction and reads elements through list.get, while add and set always throw
 * UnsupportedOperationException.
 */
package app.location;

import app.common.IteratorBase;
import app.core.Preconditions;
import app.errors.Errors;
import app.util.Checks;

import java.util.ListIterator;

public final class ListItr extends IteratorBase implements ListIterator {
    public final int size;
    public int cursor;
    public final ImmutableList list;

    /**
     * Accepts indexes 0 through size inclusive, so starting at size leaves hasNext false. Outside
     * that range Checks.fail runs, and throw null keeps the constructor from completing normally.
     */
    public ListItr(ImmutableList list, int index) {
        super(1);
        int size = list.size();
        if (index >= 0 && index <= size) {
            this.size = size;
            this.cursor = index;
            this.list = list;
        } else {
            Checks.fail(Preconditions.badPositionIndex(index, size, "index"));
            throw null;
        }
    }

    public final Object elementAt(int index) {
        return list.get(index);
    }

    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    /**
     * Compares against the size captured in the constructor, not the list's current size().
     */
    public final boolean hasNext() {
        return cursor < size;
    }

    public final boolean hasPrevious() {
        return cursor > 0;
    }

    /**
     * Returns the element at the cursor, then moves the cursor forward. On a size-3 list with
     * cursor 2 it returns index 2 and leaves the cursor at 3.
     */
    public final Object next() {
        if (hasNext()) {
            return elementAt(cursor++);
        }
        Errors.unreachable();
        return null;
    }

    public final int nextIndex() {
        return cursor;
    }

    /**
     * Moves the cursor back first, so right after next returned index 2, previous returns that
     * same element.
     */
    public final Object previous() {
        if (hasPrevious()) {
            return elementAt(--cursor);
        }
        Errors.unreachable();
        return null;
    }

    /**
     * Equals -1 at the start, as the ListIterator contract requires.
     */
    public final int previousIndex() {
        return cursor - 1;
    }

    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }
}
