/*
 * Returns one dependency chosen by a fixed id. get looks up one provider field of the component,
 * calls get on it, casts the result to the type expected for that id, and passes it through
 * ProvisionChecks.requireProvided before returning it. The ids do not follow the order of the
 * fields. Any id outside 0 to 14 returns the repository.
 */
package di;

import android.app.Application;

import checks.ProvisionChecks;

import core.AppState;
import core.Cache;
import core.Network;
import core.Preferences;
import core.Repository;
import core.Scheduler;
import core.SharedStore;
import core.StringSource;

import inject.ValueProvider;

import java.util.concurrent.Executor;

import scheduling.Dispatcher;

import source.ContextSource;

import storage.Database;

import tracking.Tracker;

public final class SwitchingProvider
implements ValueProvider {
    /**
     * Fixed at construction; it alone decides which field get reads.
     */
    public final int id;
    /**
     * The component is read on every get and not during construction, so a Deferred field that is
     * bound after this provider was created is still seen.
     */
    public final ApplicationComponent component;

    public SwitchingProvider(ApplicationComponent applicationComponent, int n) {
        this.id = n;
        this.component = applicationComponent;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0: {
                // The fields are declared as Binding, so each branch casts to ValueProvider before
                // calling get; a value of another type would throw ClassCastException at the outer
                // cast.
                ContextSource contextSource = (ContextSource)((ValueProvider)this.component.contextProvider).get();
                ProvisionChecks.requireProvided(contextSource);
                return contextSource;
            }
            case 1: {
                Cache cache = (Cache)((ValueProvider)this.component.cacheProvider).get();
                ProvisionChecks.requireProvided(cache);
                return cache;
            }
            case 2: {
                // Id 2 reads loggerProvider as a Dispatcher, while id 11 reads executorProvider as
                // a Dispatcher.
                Dispatcher dispatcher = (Dispatcher)((ValueProvider)this.component.loggerProvider).get();
                ProvisionChecks.requireProvided(dispatcher);
                return dispatcher;
            }
            case 3: {
                // The cast needs the object held in the component field to implement ValueProvider
                // at runtime.
                Application application = (Application)((ValueProvider)this.component.component).get();
                ProvisionChecks.requireProvided(application);
                return application;
            }
            case 4: {
                // Ids 4 and 10 both return an Executor, taken from configProvider and
                // mainExecutorProvider respectively.
                Executor executor = (Executor)((ValueProvider)this.component.configProvider).get();
                ProvisionChecks.requireProvided(executor);
                return executor;
            }
            case 5: {
                Scheduler scheduler = (Scheduler)((ValueProvider)this.component.schedulerProvider).get();
                ProvisionChecks.requireProvided(scheduler);
                return scheduler;
            }
            case 6: {
                AppState appState = (AppState)((ValueProvider)this.component.appProvider).get();
                ProvisionChecks.requireProvided(appState);
                return appState;
            }
            case 7: {
                Tracker tracker = (Tracker)((ValueProvider)this.component.analyticsProvider).get();
                ProvisionChecks.requireProvided(tracker);
                return tracker;
            }
            case 8: {
                Database database = (Database)((ValueProvider)this.component.databaseProvider).get();
                ProvisionChecks.requireProvided(database);
                return database;
            }
            case 9: {
                Preferences preferences = (Preferences)((ValueProvider)this.component.preferencesProvider).get();
                ProvisionChecks.requireProvided(preferences);
                return preferences;
            }
            case 10: {
                Executor executor = (Executor)((ValueProvider)this.component.mainExecutorProvider).get();
                ProvisionChecks.requireProvided(executor);
                return executor;
            }
            case 11: {
                Dispatcher dispatcher = (Dispatcher)((ValueProvider)this.component.executorProvider).get();
                ProvisionChecks.requireProvided(dispatcher);
                return dispatcher;
            }
            case 12: {
                Network network = (Network)((ValueProvider)this.component.networkProvider).get();
                ProvisionChecks.requireProvided(network);
                return network;
            }
            case 13: {
                SharedStore sharedStore = (SharedStore)((ValueProvider)this.component.sharedPreferencesProvider).get();
                ProvisionChecks.requireProvided(sharedStore);
                return sharedStore;
            }
            case 14: {
                StringSource stringSource = (StringSource)((ValueProvider)this.component.stringProvider).get();
                ProvisionChecks.requireProvided(stringSource);
                return stringSource;
            }
        }
        // Reached for every id not matched above, for example 15 or -1.
        Repository repository = (Repository)((ValueProvider)this.component.repositoryProvider).get();
        ProvisionChecks.requireProvided(repository);
        return repository;
    }
}
