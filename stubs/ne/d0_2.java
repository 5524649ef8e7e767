// Stand-in for kotlinx.coroutines (job support: completion markers and states).
package ne;

public final class d0_2 {
    /**
     * Returned by a completion that still waits for children.
     */
    public static final Object e = new Object();

    private d0_2() {}

    /**
     * The value of a completed state; states here are stored unwrapped.
     */
    public static Object x(Object state) {
        return state;
    }
}
