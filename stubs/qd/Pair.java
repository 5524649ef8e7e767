// Stand-in for the Kotlin standard library (Pair, under its readable name).
package qd;

/** The pair {@link h} with its values also under the names first and second. */
public class Pair extends h {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }
}
