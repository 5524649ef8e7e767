/*
 * Sends debug messages to the Android log under the fixed tag Tasks.
 */
package tasks;

import android.util.Log;

public final class Logging {
    public static final String TAG = "Tasks";

    private Logging() {}

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
