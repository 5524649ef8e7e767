// Stand-in for the Kotlin standard library (Result.Failure: the failure a Result holds).
package qd;

public final class i_2 {
    public final Throwable a;

    public i_2(Throwable exception) {
        this.a = exception;
    }
}
