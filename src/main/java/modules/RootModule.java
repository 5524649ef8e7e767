package modules;

import android.app.Application;

import wiring.WiringModule;

/**
 * The first graph's root module: it holds the Application the graph is built for.
 */
public class RootModule extends WiringModule {
    public final Application application;

    public RootModule(Application application) {
        this.application = application;
    }
}
