/*
 * Builds a data fetcher for an asset path from the given asset manager.
 */
package loading;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.d_2;

public interface AssetSource {
    d_2 buildFetcher(AssetManager assetManager, String path);
}
