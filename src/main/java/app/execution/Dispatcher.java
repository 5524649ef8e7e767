package app.execution;

import android.os.Looper;

/**
 * Runs work on a looper's thread.
 */
public final class Dispatcher {
    public final Looper looper;

    public Dispatcher(Looper looper) {
        this.looper = looper;
    }
}
