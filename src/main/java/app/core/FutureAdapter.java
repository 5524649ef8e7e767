package app.core;

import com.google.common.util.concurrent.ListenableFuture;

/** Futures made from a resolver and the completer it is handed. */
public final class FutureAdapter {
    private FutureAdapter() {}

    /**
     * Hands the resolver a completer and returns the completer's future. Cancelling that future
     * completes the completer's cancellation future (c), so the resolver's listeners on it run.
     */
    public static ListenableFuture getFuture(q1.j_2 resolver) {
        q1.i_2 completer = new q1.i_2();
        completer.b.addListener(() -> {
            if (completer.b.isCancelled()) {
                completer.c.set(null);
            }
        }, CameraExecutors.directExecutor());
        resolver.l(completer);
        return completer.b;
    }
}
