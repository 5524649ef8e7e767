// Stand-in for the Kotlin standard library (ranges: IntProgression).
package he;

import java.util.Iterator;

/**
 * The ints from first to last inclusive, stepping by step; last is first plus a whole number of
 * steps, as Kotlin's ranges make it.
 */
public final class c_2 implements Iterable<Integer> {
    public final int a;
    public final int b;
    public final int c;

    public c_2(int first, int last, int step) {
        this.a = first;
        this.b = last;
        this.c = step;
    }

    @Override
    public final Iterator<Integer> iterator() {
        return new b_2(a, b, c);
    }
}
