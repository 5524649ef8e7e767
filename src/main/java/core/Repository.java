package core;

import cache.CachePolicy;

/**
 * The data repository: its request timeout, API version and cache policy.
 */
public final class Repository {
    public final long timeoutMillis;
    public final int version;
    public final CachePolicy policy;

    public Repository(long timeoutMillis, int version, CachePolicy policy) {
        this.timeoutMillis = timeoutMillis;
        this.version = version;
        this.policy = policy;
    }
}
