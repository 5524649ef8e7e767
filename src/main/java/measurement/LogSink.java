/*
 * All variants build one string and end in log, which passes it to Log.println with this sink's
 * priority and tag.
 */
package measurement;

import android.util.Log;

/** Writes a message, followed by its arguments, to the log at one priority. */
public class LogSink {
    public final String tag;
    public final int priority;

    public LogSink(String tag, int priority) {
        this.tag = tag;
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, tag, message);
    }

    public void logWith(String message, Object arg) {
        log(message + ": " + arg);
    }

    /**
     * The message is the last parameter yet printed first: logPair(1, 2, "m") logs "m: 1, 2".
     */
    public void logPair(Object first, Object second, String message) {
        log(message + ": " + first + ", " + second);
    }

    public void logTriple(String message, Object first, Object second, Object third) {
        log(message + ": " + first + ", " + second + ", " + third);
    }
}
