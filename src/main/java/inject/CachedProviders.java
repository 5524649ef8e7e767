package inject;

import binding.Binding;

/**
 * Builds its source's value on the first get and hands the same instance out afterwards.
 */
public class CachedProviders implements Binding {
    private static final Object UNSET = new Object();

    private ValueProvider source;
    private volatile Object value = UNSET;

    protected CachedProviders(ValueProvider source) {
        this.source = source;
    }

    public static CachedProviders of(ValueProvider source) {
        return new CachedProviders(source);
    }

    @Override
    public final Object get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = source.get();
                    value = result;
                    // The source is not needed once the value is held.
                    source = null;
                }
            }
        }
        return result;
    }
}
