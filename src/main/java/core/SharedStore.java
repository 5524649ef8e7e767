package core;

import android.app.Application;

/**
 * Storage shared across the application.
 */
public final class SharedStore {
    public final Application application;

    public SharedStore(Application application) {
        this.application = application;
    }
}
