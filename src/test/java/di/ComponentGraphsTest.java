package di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import cache.CachePolicy;

import core.Cache;
import core.Repository;
import core.Scheduler;
import core.StringSource;

import extras.ExtrasModule;

import frames.FrameChannel;

import host.HostApp;

import modules.RootModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import platform.AppModule;
import platform.DataModule;
import platform.ServiceModule;

import remote.RemoteModule;

import storage.Database;

import timing.TimeSource;

@RunWith(RobolectricTestRunner.class)
public class ComponentGraphsTest {

    private static ApplicationComponent firstGraph(HostApp app, ServiceModule serviceModule) {
        return new ApplicationComponent(serviceModule, new ServiceModule(), new RootModule(app), new AppModule(),
                new ExtrasModule(), new DataModule(), new DataModule(), new DataModule(), new AppModule(),
                new RemoteModule(), new FrameChannel());
    }

    @Test
    public void bothGraphsHandSwitchingProviderOneInstancePerBinding() {
        HostApp app = (HostApp) RuntimeEnvironment.getApplication();
        ApplicationComponent[] graphs = {firstGraph(app, new ServiceModule()),
                app.graph};
        for (ApplicationComponent graph : graphs) {
            for (int id = -1; id <= 14; id++) {
                Object value = new SwitchingProvider(graph, id).get();
                assertSame("id " + id, value, new SwitchingProvider(graph, id).get());
            }
            assertSame(app, new SwitchingProvider(graph, 3).get());
            assertEquals("app.db", ((Database) new SwitchingProvider(graph, 8).get()).name);
            Cache cache = (Cache) new SwitchingProvider(graph, 1).get();
            assertSame(new SwitchingProvider(graph, 0).get(), cache.source);
            assertEquals(30_000L, ((Repository) new SwitchingProvider(graph, 99).get()).timeoutMillis);
        }
        // Only the second graph caches the time source that the scheduler and the strings share.
        assertNotSame(((Scheduler) new SwitchingProvider(graphs[0], 5).get()).time,
                ((StringSource) new SwitchingProvider(graphs[0], 14).get()).time);
        assertSame(((Scheduler) new SwitchingProvider(graphs[1], 5).get()).time,
                ((StringSource) new SwitchingProvider(graphs[1], 14).get()).time);
    }

    @Test
    public void missingValuesFailAndIdentityProviderBuildsAnew() {
        HostApp app = (HostApp) RuntimeEnvironment.getApplication();
        ApplicationComponent graph = firstGraph(app, new ServiceModule() {
            @Override
            public Database database(String name) {
                return null;
            }
        });
        assertThrows(NullPointerException.class, () -> new SwitchingProvider(graph, 8).get());

        assertTrue(new IdentityProvider(null, 0).get() instanceof CachePolicy);
        IdentityProvider clock = new IdentityProvider(null, 1);
        assertTrue(clock.get() instanceof TimeSource);
        assertNotSame(clock.get(), clock.get());
    }
}
