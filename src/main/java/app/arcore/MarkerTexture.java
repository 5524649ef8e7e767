package app.arcore;

import android.graphics.Bitmap;

/**
 * A loaded sprite sheet: frames of frameWidth x frameHeight pixels laid out in rows, the pivot as
 * an offset from a frame's centre in frame widths and heights (y up), and the GL texture once it
 * is uploaded (0 until then).
 */
public class MarkerTexture {
    public final Bitmap bitmap;
    public final int frames;
    public final int frameWidth;
    public final int frameHeight;
    public final float pivotX;
    public final float pivotY;
    public int textureId;

    public MarkerTexture(Bitmap bitmap, int frames, int frameWidth, int frameHeight, float pivotX, float pivotY) {
        this.bitmap = bitmap;
        this.frames = frames;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }
}
