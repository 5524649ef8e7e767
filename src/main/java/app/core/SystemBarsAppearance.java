package app.core;

import android.view.View;
import android.view.Window;

/**
 * Sets the appearance of a window's system bars: true asks for light bars, drawn with dark icons.
 * The subclasses stand for the API levels. Up to API 29 the decor view's visibility flags carry
 * the appearance.
 */
public abstract class SystemBarsAppearance {
    protected final Window window;

    protected SystemBarsAppearance(Window window) {
        this.window = window;
    }

    /** Navigation bars. */
    public abstract void setLightNavigationBars(boolean light);

    /** Status bars. */
    public abstract void setLightStatusBars(boolean light);

    protected void setVisibilityFlag(int flag, boolean set) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(set ? flags | flag : flags & ~flag);
    }
}
