/*
 * Builds the application's provider graph and stores it in fields that other providers read. The
 * first constructor wraps factories in CachedProviders.of and passes already-built providers into
 * later factories, so the order of its assignments follows the dependencies. The second
 * constructor gives each field a memoized GraphProvider that carries an id and a reference to this
 * component. Three of those fields start as Deferred placeholders and receive their real providers
 * only after other fields are set. SwitchingProvider reads these fields at the moment it is asked
 * for a value.
 */
package di;

import binding.Binding;

import cache.CacheBinding;

import core.CombinedFactory;
import core.DualFactory;
import core.LinkedFactory;

import extras.ExtrasModule;

import factories.ExtrasFactory;
import factories.FrameFactory;
import factories.ModuleFactory;
import factories.RemoteFactory;

import frames.FrameChannel;

import graph.GraphProvider;

import host.HostApp;

import inject.CachedProviders;
import inject.InstanceBinding;
import inject.ValueProvider;

import memo.Deferred;
import memo.Memoized;

import modules.RootModule;

import platform.AppModule;
import platform.DataModule;
import platform.ServiceModule;

import remote.RemoteModule;

import wiring.WiringModule;

public final class ApplicationComponent {
    public final Binding analyticsProvider;
    public final Binding appProvider;
    public final Binding cacheProvider;
    /**
     * Holds a cached provider of rootModule under the first constructor and the HostApp itself
     * under the second.
     */
    public final Object component;
    public final Binding configProvider;
    public final Binding contextProvider;
    public final Binding databaseProvider;
    public final Binding executorProvider;
    public final Binding httpClientProvider;
    /**
     * Under the first constructor this is a raw ModuleFactory rather than a cached one; the
     * DualFactory for stringProvider takes it after a cast to ModuleFactory.
     */
    public final Binding lazyProvider;
    public final Binding loggerProvider;
    public final Binding mainExecutorProvider;
    public final Binding networkProvider;
    public final Binding preferencesProvider;
    public final Binding repositoryProvider;
    public final Binding retrofitProvider;
    public final Binding schedulerProvider;
    public final Binding sharedPreferencesProvider;
    public final Binding stringProvider;

    public ApplicationComponent(ServiceModule serviceModule, ServiceModule secondServiceModule, RootModule rootModule,
            AppModule appModule, ExtrasModule extrasModule, DataModule dataModule, DataModule secondDataModule,
            DataModule thirdDataModule, AppModule secondAppModule, RemoteModule remoteModule,
            FrameChannel frameChannel) {
        // Built first because the shared-preferences, logger, scheduler, preferences and string
        // sources all take it as an input.
        this.component = CachedProviders.of(new InstanceBinding(2, rootModule));
        this.sharedPreferencesProvider = CachedProviders.of(new LinkedFactory((ValueProvider)this.component, 2));
        // Used only as the input of databaseProvider; that factory also receives serviceModule
        // itself.
        ValueProvider serviceSource = CachedProviders.of(new ModuleFactory(0, serviceModule));
        this.databaseProvider = CachedProviders.of(new LinkedFactory(serviceModule, serviceSource, 7));
        this.httpClientProvider = CachedProviders.of(new ModuleFactory(2, secondServiceModule));
        this.retrofitProvider = CachedProviders.of(new ModuleFactory(1, secondServiceModule));
        ValueProvider thirdServiceSource = CachedProviders.of(new ModuleFactory(3, secondServiceModule));
        // Combines the http client, retrofit and third service sources, so all three must already
        // exist when this line runs.
        this.repositoryProvider = CachedProviders.of(new CombinedFactory((ValueProvider)this.httpClientProvider,
                (ValueProvider)this.retrofitProvider, thirdServiceSource, 1));
        this.loggerProvider = CachedProviders.of(new LinkedFactory(appModule, (ValueProvider)this.component, 6));
        this.executorProvider = CachedProviders.of(new ExtrasFactory(extrasModule, 0));
        this.networkProvider = CachedProviders.of(new ExtrasFactory(extrasModule, 1));
        this.contextProvider = CachedProviders.of(new RemoteFactory(remoteModule, 0));
        // Depends on contextProvider, which is built just above.
        this.cacheProvider = CachedProviders.of(new LinkedFactory(dataModule, (ValueProvider)this.contextProvider, 4));
        CachedProviders.of(new LinkedFactory(dataModule, (ValueProvider)this.cacheProvider, 3));
        this.analyticsProvider = CachedProviders.of(new RemoteFactory(remoteModule, 1));
        ValueProvider schedulerSource = CachedProviders.of(new LinkedFactory(secondDataModule, (ValueProvider)this.component, 8));
        this.lazyProvider = new ModuleFactory(4, thirdDataModule);
        // Takes schedulerSource, component and the uncached lazyProvider, so the scheduler is
        // built from one cached and one uncached input.
        this.schedulerProvider = CachedProviders.of(new CombinedFactory(schedulerSource, (ValueProvider)this.component,
                (ValueProvider)this.lazyProvider, 0));
        ValueProvider preferencesSource = CachedProviders.of(new LinkedFactory(secondDataModule, (ValueProvider)this.component, 9));
        this.preferencesProvider = CachedProviders.of(new LinkedFactory(preferencesSource, 1));
        CachedProviders.of(CacheBinding.INSTANCE);
        ValueProvider stringSource = CachedProviders.of(new LinkedFactory(secondDataModule, (ValueProvider)this.component, 10));
        this.stringProvider = CachedProviders.of(new DualFactory(stringSource, (ModuleFactory)this.lazyProvider));
        // frameSource feeds only appProvider; the main executor and config providers come from the
        // same channel with selectors 2 and 1.
        ValueProvider frameSource = CachedProviders.of(new FrameFactory(frameChannel, 0));
        this.appProvider = CachedProviders.of(new LinkedFactory(rootModule, frameSource, 5));
        this.mainExecutorProvider = CachedProviders.of(new FrameFactory(frameChannel, 2));
        this.configProvider = CachedProviders.of(new FrameFactory(frameChannel, 1));
    }

    /**
     * Each GraphProvider receives its own id, the value 2, the wiring module and this component,
     * so its get can reach the other fields of this component.
     */
    public ApplicationComponent(WiringModule wiringModule, HostApp hostApp) {
        this.component = hostApp;
        this.sharedPreferencesProvider = Memoized.of(new GraphProvider(2, 2, wiringModule, this));
        this.databaseProvider = Memoized.of(new GraphProvider(1, 2, wiringModule, this));
        this.httpClientProvider = Memoized.of(new GraphProvider(4, 2, wiringModule, this));
        // The retrofit, repository and logger fields are non-null from this point, but they
        // receive their memoized providers only through the later Deferred.bind calls.
        this.retrofitProvider = new Deferred();
        this.repositoryProvider = new Deferred();
        this.loggerProvider = new Deferred();
        this.executorProvider = Memoized.of(new GraphProvider(9, 2, wiringModule, this));
        // The logger placeholder is bound after executorProvider has been assigned.
        Deferred.bind((Deferred)this.loggerProvider, Memoized.of(new GraphProvider(8, 2, wiringModule, this)));
        Deferred.bind((Deferred)this.repositoryProvider, Memoized.of(new GraphProvider(7, 2, wiringModule, this)));
        this.networkProvider = Memoized.of(new GraphProvider(10, 2, wiringModule, this));
        this.contextProvider = Memoized.of(new GraphProvider(11, 2, wiringModule, this));
        this.cacheProvider = Memoized.of(new GraphProvider(6, 2, wiringModule, this));
        this.analyticsProvider = Memoized.of(new GraphProvider(5, 2, wiringModule, this));
        Deferred.bind((Deferred)this.retrofitProvider, Memoized.of(new GraphProvider(3, 2, wiringModule, this)));
        this.schedulerProvider = Memoized.of(new GraphProvider(13, 2, wiringModule, this));
        this.preferencesProvider = Memoized.of(new GraphProvider(14, 2, wiringModule, this));
        this.stringProvider = Memoized.of(new GraphProvider(12, 2, wiringModule, this));
        this.appProvider = Memoized.of(new GraphProvider(15, 2, wiringModule, this));
        this.mainExecutorProvider = Memoized.of(new GraphProvider(17, 2, wiringModule, this));
        this.configProvider = Memoized.of(new GraphProvider(16, 2, wiringModule, this));
        // Assigned last, with id 0.
        this.lazyProvider = Memoized.of(new GraphProvider(0, 2, wiringModule, this));
    }
}
