// Stand-in for AndroidX concurrent-futures (a future its completer resolves).
package q1;

import java.util.concurrent.Executor;

public final class h extends futures.ResultSink {
    /** Runs the listener on the executor once this future is done. */
    public void a(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }
}
