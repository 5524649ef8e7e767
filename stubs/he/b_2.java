// Stand-in for the Kotlin standard library (ranges: IntProgressionIterator).
package he;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class b_2 implements Iterator<Integer> {
    public final int a;
    public final int b;
    /**
     * Whether another element follows.
     */
    public boolean c;
    public int d;

    public b_2(int first, int last, int step) {
        this.a = step;
        this.b = last;
        this.c = step > 0 ? first <= last : first >= last;
        this.d = first;
    }

    public final int nextInt() {
        if (!c) {
            throw new NoSuchElementException();
        }
        int value = d;
        if (value == b) {
            c = false;
        } else {
            d += a;
        }
        return value;
    }

    @Override
    public final boolean hasNext() {
        return c;
    }

    @Override
    public final Integer next() {
        return nextInt();
    }
}
