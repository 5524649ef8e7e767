/*
 * Singleton encoder whose class initialization registers one PigeonPayload codec entry, id 1 in
 * DEFAULT mode, with ChannelUtils. encode always throws: NullPointerException for a null value,
 * ClassCastException otherwise.
 */
package camera.android.pigeon;

import app.descriptor.Encoder;
import app.descriptor.FieldEncoder;
import app.dispatch.ChannelUtils;

public final class PigeonCodecSingle implements Encoder {
	public static final PigeonCodecSingle INSTANCE;

	static {
		INSTANCE = new PigeonCodecSingle();
		ChannelUtils.register(ChannelUtils.makeEntry(PigeonPayload.class, new CodecEntry(1, CodecMode.DEFAULT)));
	}

	@Override
	public final void encode(Object value, Object target) {
		if (value == null) {
			// A target that is not a FieldEncoder fails this cast before the throw is reached.
			FieldEncoder encoder = (FieldEncoder)target;
			throw null;
		}

		throw new ClassCastException();
	}
}
