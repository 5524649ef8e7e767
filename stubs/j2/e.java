// Stand-in for AndroidX core (preconditions).
package j2;

public final class e {
    private e() {}

    /** Throws IllegalStateException with the message when the state does not hold. */
    public static void g(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
