package cache;

/**
 * How much a cache holds and for how long; the default has both properties set.
 */
public final class CachePolicy {
    public final long limit;
    public final long timeToLiveMillis;

    public CachePolicy() {
        this.limit = 10L * 1024 * 1024;
        this.timeToLiveMillis = 7L * 24 * 60 * 60 * 1000;
    }
}
