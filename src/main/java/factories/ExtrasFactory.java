/*
 * Hands out one of two extras-module values, asking the module afresh on every get.
 */
package factories;

import extras.ExtrasModule;

import inject.ValueProvider;

/**
 * Kind 0 provides the background dispatcher, kind 1 the network.
 */
public final class ExtrasFactory implements ValueProvider {
    public final ExtrasModule module;
    public final int kind;

    public ExtrasFactory(ExtrasModule module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Any kind other than 0, not only 1, yields the network.
        return kind == 0 ? module.backgroundDispatcher() : module.network();
    }
}
