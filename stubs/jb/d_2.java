// Stand-in for the Flutter engine's Dart executor (binary messenger between the platform and Dart).
package jb;

import java.util.HashMap;
import java.util.Map;

import tb.MessageHandler;
import tb.c_2;

/**
 * Two sides of one engine: messages sent on this side go to the handler set under the channel
 * name on {@link #dart}, and the other way round. There is no Dart runtime: whatever stands for
 * Dart (a test) sends and listens on {@code dart}. A message with no handler is answered null.
 */
public class d_2 implements tb.f_2, kb.b_2, messaging.BinaryMessenger {
    private final Map<String, MessageHandler> handlers = new HashMap<>();
    public final d_2 dart;

    public d_2() {
        this.dart = new d_2(this);
    }

    private d_2(d_2 peer) {
        this.dart = peer;
    }

    @Override
    public void send(String channel, Object message, c_2 callback) {
        MessageHandler handler = dart.handlers.get(channel);
        if (handler == null) {
            if (callback != null) {
                callback.g(null);
            }
            return;
        }
        handler.onMessage(message, reply -> {
            if (callback != null) {
                callback.g(reply);
            }
        });
    }

    @Override
    public void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }
}
