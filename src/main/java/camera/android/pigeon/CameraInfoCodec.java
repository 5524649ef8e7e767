/*
 * Implements c9.d_2 with a shared INSTANCE. Class initialization builds eight PigeonPayload
 * properties through ChannelUtils, tagged 1 to 8 in DEFAULT mode, and encode ends only by
 * throwing.
 */
package camera.android.pigeon;

import app.dispatch.ChannelUtils;

public final class CameraInfoCodec implements c9.d_2 {
    public static final CameraInfoCodec INSTANCE = new CameraInfoCodec();

    static {
        // Runs once, after INSTANCE is assigned, because static initializers execute in textual
        // order; the tag rises by one per line.
        ChannelUtils.build(ChannelUtils.withProperty(PigeonPayload.class, new CodecEntry(1, CodecMode.DEFAULT)));
        ChannelUtils.build(ChannelUtils.withProperty(PigeonPayload.class, new CodecEntry(2, CodecMode.DEFAULT)));
        ChannelUtils.build(ChannelUtils.withProperty(PigeonPayload.class, new CodecEntry(3, CodecMode.DEFAULT)));
        ChannelUtils.build(ChannelUtils.withProperty(PigeonPayload.class, new CodecEntry(4, CodecMode.DEFAULT)));
        ChannelUtils.build(ChannelUtils.withProperty(PigeonPayload.class, new CodecEntry(5, CodecMode.DEFAULT)));
        ChannelUtils.build(ChannelUtils.withProperty(PigeonPayload.class, new CodecEntry(6, CodecMode.DEFAULT)));
        ChannelUtils.build(ChannelUtils.withProperty(PigeonPayload.class, new CodecEntry(7, CodecMode.DEFAULT)));
        ChannelUtils.build(ChannelUtils.withProperty(PigeonPayload.class, new CodecEntry(8, CodecMode.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object context) {
        // A null value casts context to c9.e and then throw null raises NullPointerException; a
        // non-null value raises ClassCastException.
        if (value == null) {
            ((c9.e) context).getClass();
            throw null;
        }
        throw new ClassCastException();
    }
}
