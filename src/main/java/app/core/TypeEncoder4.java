/*
 * An Encoder whose class load registers fourteen Tagged bindings with ChannelUtils, numbered 1 to
 * 14 and all in Mode.DEFAULT, the most of these encoders.
 */
package app.core;

import app.descriptor.Encoder;
import app.descriptor.FieldEncoder;
import app.dispatch.ChannelUtils;

public final class TypeEncoder4 implements Encoder {
    public static final TypeEncoder4 INSTANCE = new TypeEncoder4();

    static {
        // Runs once at class initialisation, after INSTANCE exists, because static initialisers
        // run in textual order; each number is first bound to Tagged and the binding is then
        // registered.
        ChannelUtils.register(ChannelUtils.bind(Tagged.class, new Registration(1, Mode.DEFAULT)));
        ChannelUtils.register(ChannelUtils.bind(Tagged.class, new Registration(2, Mode.DEFAULT)));
        ChannelUtils.register(ChannelUtils.bind(Tagged.class, new Registration(3, Mode.DEFAULT)));
        ChannelUtils.register(ChannelUtils.bind(Tagged.class, new Registration(4, Mode.DEFAULT)));
        ChannelUtils.register(ChannelUtils.bind(Tagged.class, new Registration(5, Mode.DEFAULT)));
        ChannelUtils.register(ChannelUtils.bind(Tagged.class, new Registration(6, Mode.DEFAULT)));
        // The numbers rise by one with no gaps, from 1 to 14, each with the same Mode.DEFAULT.
        ChannelUtils.register(ChannelUtils.bind(Tagged.class, new Registration(7, Mode.DEFAULT)));
        ChannelUtils.register(ChannelUtils.bind(Tagged.class, new Registration(8, Mode.DEFAULT)));
        ChannelUtils.register(ChannelUtils.bind(Tagged.class, new Registration(9, Mode.DEFAULT)));
        ChannelUtils.register(ChannelUtils.bind(Tagged.class, new Registration(10, Mode.DEFAULT)));
        ChannelUtils.register(ChannelUtils.bind(Tagged.class, new Registration(11, Mode.DEFAULT)));
        ChannelUtils.register(ChannelUtils.bind(Tagged.class, new Registration(12, Mode.DEFAULT)));
        ChannelUtils.register(ChannelUtils.bind(Tagged.class, new Registration(13, Mode.DEFAULT)));
        ChannelUtils.register(ChannelUtils.bind(Tagged.class, new Registration(14, Mode.DEFAULT)));
    }

    // Encoding is not supported for this type: every call throws
    @Override public void encode(Object obj, Object context) {
        // context is cast before the throw, so a non-FieldEncoder context gives ClassCastException
        // even for null obj; a FieldEncoder or null context with null obj gives
        // NullPointerException, and any other obj gives ClassCastException.
        if (obj == null) {
            FieldEncoder encoder = (FieldEncoder) context;
            throw new NullPointerException();
        }
        throw new ClassCastException();
    }
}
