/*
 * An Encoder whose class load registers three Tagged bindings with ChannelUtils, numbered 1 to 3
 * and all in Mode.DEFAULT.
 */
package app.core;

import app.descriptor.Encoder;
import app.descriptor.FieldEncoder;
import app.dispatch.ChannelUtils;

public final class TypeEncoder2 implements Encoder {
    public static final TypeEncoder2 INSTANCE = new TypeEncoder2();

    static {
        // Runs once at class initialisation, after INSTANCE exists, because static initialisers
        // run in textual order.
        ChannelUtils.register(ChannelUtils.bind(Tagged.class, new Registration(1, Mode.DEFAULT)));
        ChannelUtils.register(ChannelUtils.bind(Tagged.class, new Registration(2, Mode.DEFAULT)));
        ChannelUtils.register(ChannelUtils.bind(Tagged.class, new Registration(3, Mode.DEFAULT)));
    }

    // Encoding is not supported for this type: every call throws
    @Override public void encode(Object obj, Object context) {
        // context is cast before the throw, so a non-FieldEncoder context gives ClassCastException
        // even for null obj.
        if (obj == null) {
            FieldEncoder encoder = (FieldEncoder) context;
            throw new NullPointerException();
        }
        throw new ClassCastException();
    }
}
