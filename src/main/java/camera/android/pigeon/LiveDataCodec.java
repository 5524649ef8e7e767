/*
 * Implements c9.d_2 with a shared INSTANCE; the static block builds four PigeonPayload properties
 * through ChannelUtils, tags 1 through 4, in DEFAULT mode.
 */
package camera.android.pigeon;

import app.dispatch.ChannelUtils;

public final class LiveDataCodec implements c9.d_2 {
    public static final LiveDataCodec INSTANCE = new LiveDataCodec();

    static {
        ChannelUtils.build(ChannelUtils.withProperty(PigeonPayload.class, new CodecEntry(1, CodecMode.DEFAULT)));
        ChannelUtils.build(ChannelUtils.withProperty(PigeonPayload.class, new CodecEntry(2, CodecMode.DEFAULT)));
        ChannelUtils.build(ChannelUtils.withProperty(PigeonPayload.class, new CodecEntry(3, CodecMode.DEFAULT)));
        ChannelUtils.build(ChannelUtils.withProperty(PigeonPayload.class, new CodecEntry(4, CodecMode.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object context) {
        // With a null value, a null context fails on getClass and otherwise throw null fails; a
        // non-null value always gets ClassCastException.
        if (value == null) {
            ((c9.e) context).getClass();
            throw null;
        }
        throw new ClassCastException();
    }
}
