/*
 * Shares Guava's standard padded Base64 encoding as one constant.
 */
package text;

import com.google.common.io.BaseEncoding;

public final class Encoders {
    public static final BaseEncoding DEFAULT = BaseEncoding.base64();

    private Encoders() {}
}
