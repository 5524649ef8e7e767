package app.core;

/** Factories of the atomic values the executors count and flag with. */
public final class od_2 {
    private od_2() {}

    public static me.a_2 a(boolean initial) {
        return new me.a_2(initial);
    }

    public static me.b_2 b(int initial) {
        return new me.b_2(initial);
    }
}
