package app.dispatch;

import android.content.Context;

import app.config.Config;
import app.functions.Transform;
import app.resolve.Resolver;

import java.util.Map;

/**
 * Builds a Config named name, whose second value the resolver reads from the component's Context
 * dependency. The kind is the factory's number among the app's component factories.
 */
public final class ContextFactory implements Transform {
    public final String name;
    public final Resolver resolver;

    public ContextFactory(String name, Resolver resolver, int kind) {
        this.name = name;
        this.resolver = resolver;
    }

    @Override
    public Object apply(Object dependencies) {
        Context context = (Context) ((Map) dependencies).get(Context.class);
        return new Config(name, resolver.resolve(context));
    }
}
