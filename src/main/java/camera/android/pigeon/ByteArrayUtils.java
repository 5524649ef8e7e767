/*
 * Decodes a big-endian int from the start of a byte array.
 */
package camera.android.pigeon;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

public abstract class ByteArrayUtils {
    // Reads the first four bytes as a big-endian int.
    public static int readBigEndianInt(byte[] bytes) {
        if (bytes.length >= 4) {
            // Byte 0 needs no mask because shifting it by 24 drops its sign bits; {1, 2, 3, 4}
            // yields 16909060.
            return bytes[3] & 255 | ((bytes[0] << 24) | ((bytes[1] & 255) << 16) | ((bytes[2] & 255) << 8));
        }
        Preconditions.checkArgument(false, Strings.lenientFormat("array too small: %s < %s", bytes.length, 4));
        return 0;
    }
}
