// Stand-in for the Flutter embedding (handler of the messages on one channel).
package tb;

public interface MessageHandler {
    void onMessage(Object message, c_2 reply);
}
