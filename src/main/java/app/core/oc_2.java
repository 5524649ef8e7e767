package app.core;

import android.view.Window;

import androidx.core.view.WindowCompat;

/** Window layout helpers. */
public final class oc_2 {
    private oc_2() {}

    /** Whether the window's content is laid out inside the system bars (true) or behind them. */
    public static void a(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
