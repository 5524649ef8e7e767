/*
 * Decodes a Bitmap from a byte buffer, guided by the given options.
 */
package decoding;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

import imaging.Options;

public interface Decoder {
    Bitmap decodeBitmap(ByteBuffer source, Options metadata);
}
