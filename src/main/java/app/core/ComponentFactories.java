/*
 * Builds Config components in scope 1 through the component builder, one made by a ContextFactory
 * and declaring a dependency on the Android Context, the other wrapping a Config built from the
 * given content id and name.
 */
package app.core;

import android.content.Context;
import app.builders.WithFactory;
import app.components.Component;
import app.components.Dependency;
import app.config.Config;
import app.dispatch.ContextFactory;
import app.factories.Factory;
import app.resolve.Resolver;

public abstract class ComponentFactories {

    public static Component createComponentWithContext(String name, Resolver resolver) {
        WithFactory b = Component.builder(Config.class);
        b.scope = 1;
        b.dependsOn(Dependency.of(Context.class));
        b.factory = new ContextFactory(name, resolver, 9);
        return b.build();
    }

    public static Component createComponent(String contentId, String name) {
        Config config = new Config(contentId, name);
        WithFactory b = Component.builder(Config.class);
        b.scope = 1;
        // This variant declares no dependency; the Config is created once, here, and handed to the
        // factory.
        b.factory = new Factory(25, config);
        return b.build();
    }
}
