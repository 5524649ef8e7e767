package app.diagnostics;

import app.util.Checks;

/**
 * Reports a failed size check by throwing, like Checks.fail.
 */
public abstract class Diagnostics extends Checks {

    public static void report(String message) {
        fail(message);
    }
}
