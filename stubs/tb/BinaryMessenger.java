// Stand-in for the Flutter embedding (binary messenger): messages travel as objects in process.
package tb;

/** Sends messages on named channels and routes incoming ones to the handler set for the name. */
public interface BinaryMessenger {
    void send(String channel, Object message, c_2 callback);

    /** A null handler removes the one set for the channel. */
    void setMessageHandler(String channel, MessageHandler handler);
}
