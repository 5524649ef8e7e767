package host;

import android.app.Application;

import inject.ValueProvider;

/**
 * The application that hosts the second graph; as the graph's component it provides itself.
 */
public class HostApp extends Application implements ValueProvider {
    @Override
    public Object get() {
        return this;
    }
}
