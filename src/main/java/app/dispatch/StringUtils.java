package app.dispatch;

public final class StringUtils {
    private StringUtils() {}

    /** The prefix followed by the number, e.g. a channel name and a view id. */
    public static String concat(int number, String prefix) {
        return prefix + number;
    }
}
