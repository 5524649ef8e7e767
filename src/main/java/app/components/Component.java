package app.components;

import app.builders.WithFactory;
import app.functions.Transform;

import java.util.List;

/**
 * A component of the given type: its scope, its dependencies and the factory that builds its
 * instance from a map of each dependency type to its instance.
 */
public final class Component {
    public final Class type;
    public final int scope;
    public final List dependencies;
    public final Transform factory;

    public Component(Class type, int scope, List dependencies, Transform factory) {
        this.type = type;
        this.scope = scope;
        this.dependencies = dependencies;
        this.factory = factory;
    }

    public static WithFactory builder(Class type) {
        return new WithFactory(type);
    }
}
