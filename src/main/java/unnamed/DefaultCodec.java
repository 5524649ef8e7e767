package unnamed;

/**
 * The codec a camera channel setup uses when it has no API: the standard codec, whose values
 * travel as objects in process.
 */
public class DefaultCodec implements messaging.TaskQueue {
    /** Kind 8 is the only kind the setups make. */
    public DefaultCodec(int kind) {
    }

    @Override
    public Object encodeMessage(Object message) {
        return channels.StandardFormat.INSTANCE.encodeMessage(message);
    }

    @Override
    public Object decodeMessage(Object encoded) {
        return channels.StandardFormat.INSTANCE.decodeMessage(encoded);
    }
}
