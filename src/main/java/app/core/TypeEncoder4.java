package app.core;

import app.descriptor.Encoder;
import app.descriptor.FieldEncoder;
import app.dispatch.ChannelUtils;

public final class TypeEncoder4 implements Encoder {
    /**
     * Constructed before the static block below, because static initialisers run in textual order;
     * the instance exists before any binding is registered.
     */
    public static final TypeEncoder4 INSTANCE = new TypeEncoder4();

    static {
        // Registers fourteen Tagged bindings, numbered 1 to 14, all in DEFAULT mode. Each bind
        // result is registered before the next bind call.
        RouteBuilder b1 = ChannelUtils.bind(Tagged.class, new Registration(1, Mode.DEFAULT));
        ChannelUtils.register(b1);
        RouteBuilder b2 = ChannelUtils.bind(Tagged.class, new Registration(2, Mode.DEFAULT));
        ChannelUtils.register(b2);
        RouteBuilder b3 = ChannelUtils.bind(Tagged.class, new Registration(3, Mode.DEFAULT));
        ChannelUtils.register(b3);
        RouteBuilder b4 = ChannelUtils.bind(Tagged.class, new Registration(4, Mode.DEFAULT));
        ChannelUtils.register(b4);
        RouteBuilder b5 = ChannelUtils.bind(Tagged.class, new Registration(5, Mode.DEFAULT));
        ChannelUtils.register(b5);
        RouteBuilder b6 = ChannelUtils.bind(Tagged.class, new Registration(6, Mode.DEFAULT));
        ChannelUtils.register(b6);
        RouteBuilder b7 = ChannelUtils.bind(Tagged.class, new Registration(7, Mode.DEFAULT));
        ChannelUtils.register(b7);
        RouteBuilder b8 = ChannelUtils.bind(Tagged.class, new Registration(8, Mode.DEFAULT));
        ChannelUtils.register(b8);
        RouteBuilder b9 = ChannelUtils.bind(Tagged.class, new Registration(9, Mode.DEFAULT));
        ChannelUtils.register(b9);
        RouteBuilder b10 = ChannelUtils.bind(Tagged.class, new Registration(10, Mode.DEFAULT));
        ChannelUtils.register(b10);
        RouteBuilder b11 = ChannelUtils.bind(Tagged.class, new Registration(11, Mode.DEFAULT));
        ChannelUtils.register(b11);
        RouteBuilder b12 = ChannelUtils.bind(Tagged.class, new Registration(12, Mode.DEFAULT));
        ChannelUtils.register(b12);
        RouteBuilder b13 = ChannelUtils.bind(Tagged.class, new Registration(13, Mode.DEFAULT));
        ChannelUtils.register(b13);
        RouteBuilder b14 = ChannelUtils.bind(Tagged.class, new Registration(14, Mode.DEFAULT));
        ChannelUtils.register(b14);
    }

    // Encoding is not supported for this type: every call throws
    @Override public void encode(Object obj, Object context) {
        if (obj == null) {
            // The cast runs before the throw, so a null obj with a non-FieldEncoder context gives
            // ClassCastException, not NullPointerException.
            FieldEncoder encoder = (FieldEncoder) context;
            throw new NullPointerException();
        }
        throw new ClassCastException();
    }
}
