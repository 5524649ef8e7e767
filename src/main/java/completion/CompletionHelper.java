package completion;

import futures.ResultSink;

/** Completes a result sink; a null sink is left alone. */
public final class CompletionHelper {
    private CompletionHelper() {
    }

    public static void deliver(Object value, ResultSink sink) {
        if (sink != null) {
            sink.set(value);
        }
    }

    public static void fail(ResultSink sink, Throwable error) {
        if (sink != null) {
            sink.setException(error);
        }
    }
}
