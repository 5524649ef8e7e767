package factories;

import binding.Binding;

import wiring.WiringModule;

/**
 * Provides a value straight from a module: 0 database name, 1 API version, 2 timeout, 3 cache
 * policy, 4 time source.
 */
public final class ModuleFactory implements Binding {
    public final int kind;
    public final WiringModule module;

    public ModuleFactory(int kind, WiringModule module) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return module.databaseName();
            case 1:
                return module.version();
            case 2:
                return module.timeoutMillis();
            case 3:
                return module.cachePolicy();
            default:
                return module.timeSource();
        }
    }
}
