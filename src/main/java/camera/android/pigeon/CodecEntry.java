/*
 * Registration of a tag and mode that can serve as a field's PigeonPayload property.
 */
package camera.android.pigeon;

import app.core.Mode;
import app.core.Registration;

public final class CodecEntry extends Registration implements PigeonPayload {
    public CodecEntry(int tag, Mode mode) {
        super(tag, mode);
    }
}
