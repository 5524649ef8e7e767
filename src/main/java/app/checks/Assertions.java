package app.checks;

import app.util.Checks;

public abstract class Assertions extends Checks {

    /**
     * Throws IllegalArgumentException with message when condition is false.
     */
    public static void check(String message, boolean condition) {
        if (!condition) {
            fail(message);
        }
    }
}
