/*
 * Collects a type, a scope, a factory and a list of dependencies, then turns them into a Component
 * on build.
 */
package app.builders;

import app.components.Component;
import app.components.Dependency;
import app.functions.Transform;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builds a Component; the caller sets scope and factory and adds the dependencies.
 */
public final class WithFactory {
    public final Class type;
    public int scope;
    public Transform factory;
    /**
     * Dependencies are kept in the order they are added.
     */
    private final ArrayList dependencies = new ArrayList();

    public WithFactory(Class type) {
        this.type = type;
    }

    public void dependsOn(Dependency dependency) {
        dependencies.add(dependency);
    }

    public Component build() {
        // Copies the list, so dependencies added after build don't change a Component already
        // built. If scope and factory were never set, they stay 0 and null.
        return new Component(type, scope, Collections.unmodifiableList(new ArrayList(dependencies)), factory);
    }
}
