/*
 * Hands out one of two remote-module values, calling the module on every get.
 */
package factories;

import inject.ValueProvider;

import remote.RemoteModule;

/**
 * Kind 0 provides the context source, kind 1 the tracker.
 */
public final class RemoteFactory implements ValueProvider {
    public final RemoteModule module;
    public final int kind;

    public RemoteFactory(RemoteModule module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Any non-zero kind yields the tracker.
        return kind == 0 ? module.contextSource() : module.tracker();
    }
}
