/*
 * Singleton provider whose get builds a new CachePolicy on each call, so callers get separate
 * instances.
 */
package cache;

import inject.ValueProvider;

/**
 * Provides the default cache policy.
 */
public final class CacheBinding implements ValueProvider {
    public static final CacheBinding INSTANCE = new CacheBinding();

    private CacheBinding() {
    }

    @Override
    public Object get() {
        return new CachePolicy();
    }
}
