package errors;

import kotlin.NoWhenBranchMatchedException;

public final class Errors {
    private Errors() {}

    /** Reports a value that none of the caller's branches expects. */
    public static void unexpected() {
        throw new NoWhenBranchMatchedException();
    }

    /** Throws with the message followed by the details, such as the names of missing properties. */
    public static void raise(String message, Object details) {
        throw new IllegalStateException(message + details);
    }
}
