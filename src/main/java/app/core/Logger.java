/*
 * Passes each message straight to android.util.Log under the caller's tag, at the level the method
 * names; the methods keep no state and may be called in any order.
 */
package app.core;

import android.util.Log;

/** Logging under a tag, by level. */
public final class Logger {
    private Logger() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    /** Whether debug messages under the tag are logged. */
    public static boolean isDebugEnabled(String tag) {
        // Log.isLoggable reads the tag's configured level, so callers can skip building costly
        // debug text when this returns false.
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
