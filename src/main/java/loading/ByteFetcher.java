package loading;

/** Loads bytes, taking its buffers from the pool. */
public class ByteFetcher implements Fetcher {
    public final Pool pool;

    /**
     * kind is the role number of the merged fetcher classes; the pool does the work.
     */
    public ByteFetcher(int kind, Pool pool) {
        this.pool = pool;
    }
}
