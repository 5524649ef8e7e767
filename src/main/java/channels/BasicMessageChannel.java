package channels;

/** The Flutter message channel (kind 26) under the name the camera channel setups use. */
public class BasicMessageChannel extends ea.x_2 {
    public BasicMessageChannel(messaging.BinaryMessenger messenger, String name, Object codec, Object taskQueue, int kind) {
        super(messenger, name, codec, taskQueue, kind);
    }

    /** A null handler removes the one set on the channel's name. */
    public void setMessageHandler(tb.MessageHandler handler) {
        T(handler);
    }
}
