package loading;

import android.content.res.AssetManager;

/** Loads from the assets; source builds the data fetcher for each path. */
public class AssetFetcher implements Fetcher {
    public final int kind;
    public final AssetManager assetManager;
    public final AssetSource source;

    public AssetFetcher(int kind, AssetManager assetManager, AssetSource source) {
        this.kind = kind;
        this.assetManager = assetManager;
        this.source = source;
    }
}
