// Stand-in for the Flutter embedding (event channel).
package r1;

import java.util.Collections;

import tb.BinaryMessenger;
import tb.StreamHandler;

/**
 * Answers the "listen" and "cancel" method calls on its name by calling the stream handler; each
 * event the handler's sink gets is sent on the same name as a one-element list.
 */
public class FrameChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public FrameChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            tb.m_2 call = (tb.m_2) message;
            if ("listen".equals(call.a)) {
                handler.onListen(call.b, event -> messenger.send(name, Collections.singletonList(event), null));
            } else if ("cancel".equals(call.a)) {
                handler.onCancel();
            } else {
                reply.g(null);
                return;
            }
            reply.g(Collections.singletonList(null));
        });
    }
}
