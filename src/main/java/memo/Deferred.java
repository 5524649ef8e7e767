package memo;

import binding.Binding;
import inject.ValueProvider;

/**
 * Stands in a graph field before its provider exists; after bind it hands on to that provider.
 */
public final class Deferred implements Binding {
    private ValueProvider delegate;

    public static void bind(Deferred deferred, ValueProvider delegate) {
        if (deferred.delegate != null) {
            throw new IllegalStateException("Deferred is already bound");
        }
        deferred.delegate = delegate;
    }

    @Override
    public Object get() {
        if (delegate == null) {
            throw new IllegalStateException("Deferred read before it was bound");
        }
        return delegate.get();
    }
}
