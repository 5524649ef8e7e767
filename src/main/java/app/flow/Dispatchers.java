/*
 * Holds one dispatcher bound to the main looper, made when the class loads.
 */
package app.flow;

import android.os.Looper;

import app.execution.Dispatcher;

public final class Dispatchers {
    private Dispatchers() {
    }

    /** The main thread's dispatcher. */
    public static final Dispatcher MAIN = new Dispatcher(Looper.getMainLooper());
}
