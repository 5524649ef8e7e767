// Stand-in for the Kotlin standard library (Pair).
package qd;

/** Holds its two values: a first, b second. */
public class h {
    public final Object a;
    public final Object b;

    public h(Object first, Object second) {
        this.a = first;
        this.b = second;
    }
}
