package inject;

import modules.RootModule;

/**
 * Hands out the Application the root module was made with. The kind is the binding's number in
 * the graph.
 */
public final class InstanceBinding implements ValueProvider {
    public final RootModule module;

    public InstanceBinding(int kind, RootModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.application;
    }
}
