/*
 * Singleton encoder whose class initialization registers three PigeonPayload codec entries with
 * ChannelUtils, numbered 1, 2 and 3 in DEFAULT mode. encode always throws: NullPointerException
 * for null values, ClassCastException for everything else.
 */
package camera.android.pigeon;

import app.descriptor.Encoder;
import app.descriptor.FieldEncoder;
import app.dispatch.ChannelUtils;

public final class PigeonCodecTripleD implements Encoder {
	public static final PigeonCodecTripleD INSTANCE;

	static {
		INSTANCE = new PigeonCodecTripleD();
		// Runs a single time, when the class is first initialized, registering ids in ascending
		// order.
		ChannelUtils.register(ChannelUtils.makeEntry(PigeonPayload.class, new CodecEntry(1, CodecMode.DEFAULT)));
		ChannelUtils.register(ChannelUtils.makeEntry(PigeonPayload.class, new CodecEntry(2, CodecMode.DEFAULT)));
		ChannelUtils.register(ChannelUtils.makeEntry(PigeonPayload.class, new CodecEntry(3, CodecMode.DEFAULT)));
	}

	@Override
	public final void encode(Object value, Object target) {
		if (value == null) {
			// This cast precedes the throw, so a target that is not a FieldEncoder raises
			// ClassCastException instead.
			FieldEncoder encoder = (FieldEncoder)target;
			throw null;
		}

		throw new ClassCastException();
	}
}
