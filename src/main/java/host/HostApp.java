package host;

import android.app.Application;

import di.ApplicationComponent;

import inject.ValueProvider;

import wiring.WiringModule;

/**
 * The application that hosts the second graph; as the graph's component it provides itself.
 */
public class HostApp extends Application implements ValueProvider {
    public ApplicationComponent graph;

    @Override
    public void onCreate() {
        super.onCreate();
        graph = new ApplicationComponent(new WiringModule(), this);
    }

    @Override
    public Object get() {
        return this;
    }
}
