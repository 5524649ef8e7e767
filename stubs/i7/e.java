// Stand-in for Play services location (location settings response: its result a and states a.b).
package i7;

public class e {
    public final Result a;

    public e(g_2 states) {
        this.a = new Result(states);
    }

    public static final class Result {
        public final g_2 b;

        Result(g_2 states) {
            this.b = states;
        }
    }
}
