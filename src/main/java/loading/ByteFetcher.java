package loading;

/** Loads bytes, taking its buffers from the pool. */
public class ByteFetcher implements Fetcher {
    public final int kind;
    public final Pool pool;

    public ByteFetcher(int kind, Pool pool) {
        this.kind = kind;
        this.pool = pool;
    }
}
