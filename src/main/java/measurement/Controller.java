/*
 * Keeps the reporter given at construction; checkInitialized throws IllegalStateException for a
 * null reporter, letting callers fail before using it.
 */
package measurement;

/** Owns the measurement reporter. */
public class Controller {
    public final Reporter reporter;

    public Controller(Reporter reporter) {
        this.reporter = reporter;
    }

    public static void checkInitialized(Reporter reporter) {
        if (reporter == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
