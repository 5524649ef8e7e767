/*
 * Provider whose get builds a new StringSource on every call, casting the resources provider's
 * value and the module factory's value to TimeSource.
 */
package core;

import android.content.res.Resources;

import factories.ModuleFactory;

import inject.ValueProvider;

import timing.TimeSource;

/**
 * Builds the StringSource from the resources and the time source.
 */
public final class DualFactory implements ValueProvider {
    public final ValueProvider resources;
    public final ModuleFactory time;

    public DualFactory(ValueProvider resources, ModuleFactory time) {
        this.resources = resources;
        this.time = time;
    }

    @Override
    public Object get() {
        // A wrong type from either provider fails here with a ClassCastException.
        return new StringSource((Resources) resources.get(), (TimeSource) time.get());
    }
}
