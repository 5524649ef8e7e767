package app.util;

/**
 * Throws for a failed check: fail for a bad argument, failState for a call in the wrong state.
 */
public class Checks {

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }
}
