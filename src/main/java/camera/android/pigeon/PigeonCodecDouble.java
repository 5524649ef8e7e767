/*
 * Singleton encoder whose class initialization registers two PigeonPayload codec entries with
 * ChannelUtils, numbered 1 and 2, both in DEFAULT mode. encode never returns normally: a null
 * value throws NullPointerException and any other value throws ClassCastException.
 */
package camera.android.pigeon;

import app.descriptor.Encoder;
import app.descriptor.FieldEncoder;
import app.dispatch.ChannelUtils;

public final class PigeonCodecDouble implements Encoder {
	public static final PigeonCodecDouble INSTANCE;

	static {
		INSTANCE = new PigeonCodecDouble();
		ChannelUtils.register(ChannelUtils.makeEntry(PigeonPayload.class, new CodecEntry(1, CodecMode.DEFAULT)));
		ChannelUtils.register(ChannelUtils.makeEntry(PigeonPayload.class, new CodecEntry(2, CodecMode.DEFAULT)));
	}

	@Override
	public final void encode(Object value, Object target) {
		if (value == null) {
			// The target cast runs first, so a target that is not a FieldEncoder fails with
			// ClassCastException even when the value is null.
			FieldEncoder encoder = (FieldEncoder)target;
			throw null;
		}

		throw new ClassCastException();
	}
}
