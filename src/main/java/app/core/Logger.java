package app.core;

/** Logging under readable names; {@link k9_2} does the work. */
public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String message) {
        k9_2.d(tag, message);
    }

    public static void warn(String tag, String message, Throwable error) {
        k9_2.l(tag, message, error);
    }
}
