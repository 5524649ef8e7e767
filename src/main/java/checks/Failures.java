package checks;

/** Reports failed checks under the names the channel handlers use; {@link app.util.Checks} throws. */
public final class Failures {
    private Failures() {
    }

    public static void reportIllegalArgument(String message) {
        app.util.Checks.fail(message);
    }
}
