// Stand-in for AndroidX concurrent-futures (completer of a future).
package q1;

/** Completes or fails future b; c is the future that tells of cancellation. */
public final class i_2 {
    public final h b = new h();
    public final h c = new h();

    /** Completes the future with the value. */
    public boolean a(Object value) {
        return b.set(value);
    }

    /** Fails the future with the error. */
    public boolean c(Throwable error) {
        return b.setException(error);
    }
}
