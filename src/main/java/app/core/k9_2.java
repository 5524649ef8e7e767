package app.core;

import android.util.Log;

/** Logging under a tag, by level. */
public final class k9_2 {
    private k9_2() {}

    public static void a(String tag, String message) {
        Log.i(tag, message);
    }

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }

    public static void c(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    /** Whether debug messages under the tag are logged. */
    public static boolean e(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public static void k(String tag, String message) {
        Log.w(tag, message);
    }

    public static void l(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
