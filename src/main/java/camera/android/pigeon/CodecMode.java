package camera.android.pigeon;

import app.core.Mode;

/**
 * The pigeon codecs' name for the integer modes.
 */
public final class CodecMode {
    public static final Mode DEFAULT = Mode.DEFAULT;

    private CodecMode() {}
}
