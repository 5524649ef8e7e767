/*
 * Checks four static helpers in app.core. ComponentFactories builds Config components,
 * ConnectionSpecs gathers names from descriptors, DefaultSessionFactory applies a default mask,
 * and ListenerHolders validates its arguments and binds to a looper. Each test builds its inputs
 * directly and inspects the public fields of what comes back.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.base.Base;
import app.components.Component;
import app.components.Dependency;
import app.config.Config;
import app.events.Listener;
import app.execution.Scope;
import app.keys.ListenerKey;
import app.listeners.ListenerHolder;
import app.model.Descriptor;
import app.model.Identifier;
import app.model.Owner;
import app.model.Settings;
import app.session.Defaults;
import app.session.Session;
import app.spec.ConnectionSpec;
import app.tasks.Scheduler;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComponentHelpersTest {

    /**
     * The context-aware component has scope 1 and a single Context dependency. Its factory looks
     * Context up in the map it is given and builds a Config with "lib" as content id and the
     * package name as name.
     */
    @Test
    public void componentFactoriesBuildConfigComponents() {
        Context context = RuntimeEnvironment.getApplication();
        Component withContext = ComponentFactories.createComponentWithContext("lib", Context::getPackageName);
        assertEquals(1, withContext.scope);
        assertEquals(Context.class, ((Dependency) withContext.dependencies.get(0)).type);
        Config resolved = (Config) withContext.factory.apply(Collections.singletonMap(Context.class, context));
        assertEquals("lib", resolved.contentId);
        assertEquals(context.getPackageName(), resolved.name);

        // The plain component has no dependencies, and its factory ignores its input, so passing
        // null still yields the stored name.
        Component plain = ComponentFactories.createComponent("content", "name");
        assertTrue(plain.dependencies.isEmpty());
        assertEquals("name", ((Config) plain.factory.apply(null)).name);
        // Base's shared factory has no value and hands its input back.
        assertSame(context, Base.DEFAULT_INSTANCE.apply(context));
    }

    /**
     * Names are the primary identifier's parts joined with "." followed by the secondary
     * identifier, and settings come from the primary's Owner. A null secondary leaves one name,
     * and an owner that is not an Owner fails the cast.
     */
    @Test
    public void connectionSpecsListNameThenSecondary() {
        Settings settings = new Settings();
        Descriptor primary = new Descriptor(new Identifier("svc", "main"), new Owner(settings));
        ConnectionSpec both = ConnectionSpecs.createFrom(primary, new Descriptor(new Identifier("v2"), null));
        assertEquals(Arrays.asList("svc.main", "v2"), both.names);
        assertSame(settings, both.settings);
        assertEquals(Collections.singletonList("svc.main"), ConnectionSpecs.createFrom(primary, null).names);
        assertThrows(ClassCastException.class,
                () -> ConnectionSpecs.createFrom(new Descriptor(new Identifier("x"), "not an owner"), null));
    }

    /**
     * Mask 0 keeps the given listener and scheduler and an upstream scope of GLOBAL. Mask 6
     * replaces the listener with null and the dispatcher with Defaults.EXECUTOR.
     */
    @Test
    public void defaultSessionMaskDropsListenerAndTimeout() {
        Listener listener = new Listener() {};
        Scheduler scheduler = block -> block;
        Session kept = DefaultSessionFactory.create$default("s", listener, scheduler, 0);
        assertSame(listener, kept.exceptionListener);
        assertSame(scheduler, kept.dispatcher);
        assertSame(Scope.GLOBAL, kept.events.upstream.scope);
        Session defaults = DefaultSessionFactory.create$default("s", listener, scheduler, 6);
        assertNull(defaults.exceptionListener);
        assertSame(Defaults.EXECUTOR, defaults.dispatcher);
    }

    /**
     * Null checks come with fixed messages and an empty tag is rejected. The key pairs the tag
     * with the listener, and the executor queues work on the looper, so the block runs only once
     * idle() drains it on the looper's thread.
     */
    @Test
    public void listenerHolderChecksArgumentsAndRunsOnLooper() {
        Object listener = new Object();
        Looper looper = Looper.getMainLooper();
        assertEquals("Listener must not be null", assertThrows(NullPointerException.class,
                () -> ListenerHolders.createListenerHolder(null, looper, "t")).getMessage());
        assertEquals("Looper must not be null", assertThrows(NullPointerException.class,
                () -> ListenerHolders.createListenerHolder(listener, null, "t")).getMessage());
        assertThrows(IllegalArgumentException.class, () -> ListenerHolders.createListenerHolder(listener, looper, ""));

        ListenerHolder holder = ListenerHolders.createListenerHolder(listener, looper, "location");
        assertEquals(new ListenerKey("location", listener), holder.key);
        AtomicReference<Thread> ran = new AtomicReference<>();
        holder.executor.execute(() -> ran.set(Thread.currentThread()));
        shadowOf(looper).idle();
        assertSame(looper.getThread(), ran.get());
    }
}
