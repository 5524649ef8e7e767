package core;

import android.os.Handler;

/**
 * The app's state, updated on the frame handler.
 */
public final class AppState {
    public final Handler frames;

    public AppState(Handler frames) {
        this.frames = frames;
    }
}
