/*
 * Builds the second graph's values on demand: get switches on id and calls the matching module
 * method, for some ids first reading the Application or other bindings through the component.
 * Nothing is cached here, so every get builds afresh; sharing one instance needs a caching wrapper
 * such as CachedProviders.
 */
package graph;

import android.app.Application;

import core.Preferences;
import core.Repository;
import core.Scheduler;
import core.SharedStore;
import core.StringSource;

import di.ApplicationComponent;

import inject.ValueProvider;

import source.ContextSource;

import timing.TimeSource;

import wiring.WiringModule;

/**
 * The second graph's provider: the id selects the binding, built from the module and the
 * component's other bindings, read only when get runs. The scope is the component's scope
 * number.
 */
public final class GraphProvider implements ValueProvider {
    public final int id;
    public final WiringModule module;
    public final ApplicationComponent component;

    public GraphProvider(int id, int scope, WiringModule module, ApplicationComponent component) {
        this.id = id;
        this.module = module;
        this.component = component;
    }

    /**
     * The component's component field must be a ValueProvider yielding an Application, as HostApp
     * does by returning itself; otherwise the casts throw ClassCastException.
     */
    private Application application() {
        return (Application) ((ValueProvider) component.component).get();
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return module.timeSource();
            case 1:
                // Passes the module's own database name, so the name and the database come from
                // one module.
                return module.database(module.databaseName());
            case 2:
                return new SharedStore(application());
            case 3:
                return module.version();
            case 4:
                return module.timeoutMillis();
            case 5:
                return module.tracker();
            case 6:
                return module.cache((ContextSource) component.contextProvider.get());
            case 7:
                // The casts expect httpClientProvider to yield a Long and retrofitProvider an
                // Integer; any other type fails here, at get time.
                return new Repository((Long) component.httpClientProvider.get(),
                        (Integer) component.retrofitProvider.get(), module.cachePolicy());
            case 8:
                return module.dispatcher(application());
            case 9:
                return module.backgroundDispatcher();
            case 10:
                return module.network();
            case 11:
                return module.contextSource();
            case 12:
                // lazyProvider must yield a TimeSource; it is read afresh on each get.
                return new StringSource(module.resources(application()), (TimeSource) component.lazyProvider.get());
            case 13:
                return new Scheduler(module.schedulerLooper(application()), application(),
                        (TimeSource) component.lazyProvider.get());
            case 14:
                return new Preferences(module.preferences(application()));
            case 15:
                return module.appState(module.frameHandler());
            case 16:
                return module.serialExecutor();
            case 17:
                return module.mainExecutor();
            // An id outside 0 to 17 has no binding and throws AssertionError carrying that id.
            default:
                throw new AssertionError(id);
        }
    }
}
