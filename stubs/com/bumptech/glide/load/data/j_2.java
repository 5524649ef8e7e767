// Stand-in for Glide (asset path fetcher).
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

/**
 * Holds manager and path; loads nothing.
 */
public class j_2 implements d_2 {
    public final AssetManager assetManager;
    public final String assetPath;

    public j_2(AssetManager assetManager, String assetPath, int kind) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }
}
