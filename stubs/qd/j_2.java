// Stand-in for the Kotlin standard library (Result: a success value or a Failure).
package qd;

public final class j_2 {
    public final Object a;

    public j_2(Object value) {
        this.a = value;
    }
}
