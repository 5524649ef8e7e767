/*
 * Implements c9.d_2 with a shared INSTANCE; its static block builds one PigeonPayload property,
 * tag 1, DEFAULT mode, and encode always throws.
 */
package camera.android.pigeon;

import app.dispatch.ChannelUtils;

public final class FlashCodec implements c9.d_2 {
    public static final FlashCodec INSTANCE = new FlashCodec();

    static {
        ChannelUtils.build(ChannelUtils.withProperty(PigeonPayload.class, new CodecEntry(1, CodecMode.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object context) {
        if (value == null) {
            ((c9.e) context).getClass();
            throw null;
        }
        throw new ClassCastException();
    }
}
