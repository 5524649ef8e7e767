package app.core;

import android.os.Looper;

/** Thread checks. */
public final class rd_2 {
    private rd_2() {}

    /** Throws IllegalStateException unless called on the main thread. */
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
