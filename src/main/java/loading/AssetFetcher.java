package loading;

import android.content.res.AssetManager;

/** Loads from the assets; source builds the data fetcher for each path. */
public class AssetFetcher implements Fetcher {
    public final AssetManager assetManager;
    public final AssetSource source;

    /**
     * kind is the role number of the merged fetcher classes; the assets and source do the work.
     */
    public AssetFetcher(int kind, AssetManager assetManager, AssetSource source) {
        this.assetManager = assetManager;
        this.source = source;
    }
}
