/*
 * An Encoder whose class load registers two Tagged bindings with ChannelUtils, numbers 1 and 2 in
 * Mode.DEFAULT.
 */
package app.core;

import app.descriptor.Encoder;
import app.descriptor.FieldEncoder;
import app.dispatch.ChannelUtils;

public final class TypeEncoder12 implements Encoder {
    public static final TypeEncoder12 INSTANCE = new TypeEncoder12();

    static {
        ChannelUtils.register(ChannelUtils.bind(Tagged.class, new Registration(1, Mode.DEFAULT)));
        ChannelUtils.register(ChannelUtils.bind(Tagged.class, new Registration(2, Mode.DEFAULT)));
    }

    // Encoding is not supported for this type: every call throws
    @Override public void encode(Object obj, Object context) {
        // A null obj gives NullPointerException after the FieldEncoder cast of context; any other
        // obj gives ClassCastException.
        if (obj == null) {
            FieldEncoder encoder = (FieldEncoder) context;
            throw new NullPointerException();
        }
        throw new ClassCastException();
    }
}
