/*
 * Implements c9.d_2 exposed as INSTANCE; loading the class builds five PigeonPayload properties
 * through ChannelUtils, tags 1 to 5, all in DEFAULT mode.
 */
package camera.android.pigeon;

import app.dispatch.ChannelUtils;

public final class FiveFieldCodec implements c9.d_2 {
    public static final FiveFieldCodec INSTANCE = new FiveFieldCodec();

    static {
        // Static initializers run in textual order, so INSTANCE already exists when these lines
        // run.
        ChannelUtils.build(ChannelUtils.withProperty(PigeonPayload.class, new CodecEntry(1, CodecMode.DEFAULT)));
        ChannelUtils.build(ChannelUtils.withProperty(PigeonPayload.class, new CodecEntry(2, CodecMode.DEFAULT)));
        ChannelUtils.build(ChannelUtils.withProperty(PigeonPayload.class, new CodecEntry(3, CodecMode.DEFAULT)));
        ChannelUtils.build(ChannelUtils.withProperty(PigeonPayload.class, new CodecEntry(4, CodecMode.DEFAULT)));
        ChannelUtils.build(ChannelUtils.withProperty(PigeonPayload.class, new CodecEntry(5, CodecMode.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object context) {
        // Null throws NullPointerException after casting context; anything else throws
        // ClassCastException.
        if (value == null) {
            ((c9.e) context).getClass();
            throw null;
        }
        throw new ClassCastException();
    }
}
