/*
 * An Encoder whose class load registers four Tagged bindings with ChannelUtils, numbered 1 to 4
 * and all in Mode.DEFAULT.
 */
package app.core;

import app.descriptor.Encoder;
import app.descriptor.FieldEncoder;
import app.dispatch.ChannelUtils;

public final class TypeEncoder14 implements Encoder {
    public static final TypeEncoder14 INSTANCE = new TypeEncoder14();

    static {
        // Each number is bound to Tagged and then registered, from 1 up to 4, once INSTANCE has
        // been created.
        ChannelUtils.register(ChannelUtils.bind(Tagged.class, new Registration(1, Mode.DEFAULT)));
        ChannelUtils.register(ChannelUtils.bind(Tagged.class, new Registration(2, Mode.DEFAULT)));
        ChannelUtils.register(ChannelUtils.bind(Tagged.class, new Registration(3, Mode.DEFAULT)));
        ChannelUtils.register(ChannelUtils.bind(Tagged.class, new Registration(4, Mode.DEFAULT)));
    }

    // Encoding is not supported for this type: every call throws
    @Override public void encode(Object obj, Object context) {
        // A null obj gives NullPointerException once context passes the FieldEncoder cast; any
        // other obj gives ClassCastException.
        if (obj == null) {
            FieldEncoder encoder = (FieldEncoder) context;
            throw new NullPointerException();
        }
        throw new ClassCastException();
    }
}
