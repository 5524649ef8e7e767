package app.core;

import com.google.common.util.concurrent.ListenableFuture;

/** Futures made from a resolver and the completer it is handed. */
public final class se_2 {
    private se_2() {}

    /**
     * Hands the resolver a completer and returns the completer's future. Cancelling that future
     * completes the completer's cancellation future (c), so the resolver's listeners on it run.
     */
    public static ListenableFuture a(q1.j_2 resolver) {
        q1.i_2 completer = new q1.i_2();
        completer.b.addListener(() -> {
            if (completer.b.isCancelled()) {
                completer.c.set(null);
            }
        }, yd_2.a());
        resolver.l(completer);
        return completer.b;
    }
}
