/*
 * Builds nine sinks sharing one tag: one each at VERBOSE, DEBUG and INFO, three at WARN and three
 * at ERROR. Same-level variants are identical LogSinks, told apart only by field; the fields are
 * public and non-final, so callers can swap a sink.
 */
package measurement;

import android.util.Log;

/** One log sink per level; the error and warning levels have plain and appended variants too. */
public class Reporter {
    public LogSink verbose;
    public LogSink debug;
    public LogSink info;
    public LogSink warning;
    public LogSink warningPlain;
    public LogSink warningAppended;
    public LogSink error;
    public LogSink errorPlain;
    public LogSink errorAppended;

    public Reporter(String tag) {
        verbose = new LogSink(tag, Log.VERBOSE);
        debug = new LogSink(tag, Log.DEBUG);
        info = new LogSink(tag, Log.INFO);
        warning = new LogSink(tag, Log.WARN);
        warningPlain = new LogSink(tag, Log.WARN);
        warningAppended = new LogSink(tag, Log.WARN);
        error = new LogSink(tag, Log.ERROR);
        errorPlain = new LogSink(tag, Log.ERROR);
        errorAppended = new LogSink(tag, Log.ERROR);
    }
}
