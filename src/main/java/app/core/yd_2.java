package app.core;

/** The camera executors. */
public final class yd_2 {
    private yd_2() {}

    /** The executor that runs each command at once on the calling thread. */
    public static o0.b_2 a() {
        return o0.b_2.a;
    }
}
