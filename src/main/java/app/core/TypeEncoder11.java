/*
 * An Encoder whose class load registers six Tagged bindings with ChannelUtils, numbered 1 to 6 and
 * all in Mode.DEFAULT.
 */
package app.core;

import app.descriptor.Encoder;
import app.descriptor.FieldEncoder;
import app.dispatch.ChannelUtils;

public final class TypeEncoder11 implements Encoder {
    public static final TypeEncoder11 INSTANCE = new TypeEncoder11();

    static {
        // Each number is bound to Tagged and then registered, in order from 1 to 6, after INSTANCE
        // has been created.
        ChannelUtils.register(ChannelUtils.bind(Tagged.class, new Registration(1, Mode.DEFAULT)));
        ChannelUtils.register(ChannelUtils.bind(Tagged.class, new Registration(2, Mode.DEFAULT)));
        ChannelUtils.register(ChannelUtils.bind(Tagged.class, new Registration(3, Mode.DEFAULT)));
        ChannelUtils.register(ChannelUtils.bind(Tagged.class, new Registration(4, Mode.DEFAULT)));
        ChannelUtils.register(ChannelUtils.bind(Tagged.class, new Registration(5, Mode.DEFAULT)));
        ChannelUtils.register(ChannelUtils.bind(Tagged.class, new Registration(6, Mode.DEFAULT)));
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
