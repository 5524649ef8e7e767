/*
 * Implements c9.d_2 with a shared INSTANCE; class initialization builds PigeonPayload properties
 * tagged 1 and 2 in DEFAULT mode.
 */
package camera.android.pigeon;

import app.dispatch.ChannelUtils;

public final class SurfaceCodec implements c9.d_2 {
    public static final SurfaceCodec INSTANCE = new SurfaceCodec();

    static {
        ChannelUtils.build(ChannelUtils.withProperty(PigeonPayload.class, new CodecEntry(1, CodecMode.DEFAULT)));
        ChannelUtils.build(ChannelUtils.withProperty(PigeonPayload.class, new CodecEntry(2, CodecMode.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object context) {
        // A null value casts context to c9.e, then NullPointerException; any other value gets
        // ClassCastException.
        if (value == null) {
            ((c9.e) context).getClass();
            throw null;
        }
        throw new ClassCastException();
    }
}
