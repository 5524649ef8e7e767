/*
 * Implements c9.d_2 with a shared INSTANCE; its static block builds three PigeonPayload
 * properties, tags 1 to 3, in DEFAULT mode.
 */
package camera.android.pigeon;

import app.dispatch.ChannelUtils;

public final class PreviewStateCodec implements c9.d_2 {
    public static final PreviewStateCodec INSTANCE = new PreviewStateCodec();

    static {
        ChannelUtils.build(ChannelUtils.withProperty(PigeonPayload.class, new CodecEntry(1, CodecMode.DEFAULT)));
        ChannelUtils.build(ChannelUtils.withProperty(PigeonPayload.class, new CodecEntry(2, CodecMode.DEFAULT)));
        ChannelUtils.build(ChannelUtils.withProperty(PigeonPayload.class, new CodecEntry(3, CodecMode.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object context) {
        // Both branches throw: NullPointerException after the c9.e cast for a null value,
        // ClassCastException for any other.
        if (value == null) {
            ((c9.e) context).getClass();
            throw null;
        }
        throw new ClassCastException();
    }
}
