package core;

import cache.CachePolicy;
import source.ContextSource;

/**
 * A cache over the context source, bounded by its policy.
 */
public final class Cache {
    public final ContextSource source;
    public final CachePolicy policy;

    public Cache(ContextSource source, CachePolicy policy) {
        this.source = source;
        this.policy = policy;
    }
}
