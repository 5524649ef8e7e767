package app.arcore;

import android.graphics.Bitmap;

/** A sprite sheet as loadSpriteSheet stores it (see {@link MarkerTexture}). */
public final class MarkerState extends MarkerTexture {
    public MarkerState(Bitmap bitmap, int frames, int frameWidth, int frameHeight, float pivotX, float pivotY) {
        super(bitmap, frames, frameWidth, frameHeight, pivotX, pivotY);
    }
}
