/*
 * An Encoder whose class load registers a single Tagged binding, number 1 in Mode.DEFAULT, with
 * ChannelUtils.
 */
package app.core;

import app.descriptor.Encoder;
import app.descriptor.FieldEncoder;
import app.dispatch.ChannelUtils;

public final class TypeEncoder7 implements Encoder {
    public static final TypeEncoder7 INSTANCE = new TypeEncoder7();

    static {
        ChannelUtils.register(ChannelUtils.bind(Tagged.class, new Registration(1, Mode.DEFAULT)));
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
