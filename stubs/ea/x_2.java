// Stand-in for the Flutter embedding (method channel and basic message channel).
package ea;

import java.util.List;

import tb.BinaryMessenger;

/**
 * A named channel on a messenger. Kind 26 carries plain messages (T sets the handler, N sends);
 * kind 27 and the two-argument form carry method calls (U sets the handler, F invokes). A codec
 * that is a {@link tb.l_2} encodes what is sent and decodes what arrives.
 */
public class x_2 {
    public final BinaryMessenger a;
    public final String b;
    public Object c;
    public Object d;
    public final int e;

    public x_2(BinaryMessenger messenger, String name) {
        this(messenger, name, null, null, 27);
    }

    public x_2(BinaryMessenger messenger, String name, Object codec, Object taskQueue, int kind) {
        this.a = messenger;
        this.b = name;
        this.c = codec;
        this.d = taskQueue;
        this.e = kind;
    }

    private Object encode(Object message) {
        return c instanceof tb.l_2 ? ((tb.l_2) c).encodeMessage(message) : message;
    }

    private Object decode(Object message) {
        return c instanceof tb.l_2 ? ((tb.l_2) c).decodeMessage(message) : message;
    }

    /** Sets the method call handler; a handler that throws answers an error. */
    public void U(tb.n handler) {
        a.setMessageHandler(b, handler == null ? null : (message, reply) -> {
            sb.q_2 result = new sb.q_2(r -> reply.g(encode(r)));
            try {
                handler.v((tb.m_2) decode(message), result);
            } catch (RuntimeException ex) {
                result.d("error", ex.getMessage(), null);
            }
        });
    }

    /** Sets the message handler. */
    public void T(tb.MessageHandler handler) {
        a.setMessageHandler(b, handler == null ? null
                : (message, reply) -> handler.onMessage(decode(message), r -> reply.g(encode(r))));
    }

    /** Sends a message; the callback gets the decoded reply. */
    public void N(Object message, tb.c_2 callback) {
        a.send(b, encode(message), callback == null ? null : r -> callback.g(decode(r)));
    }

    /** Invokes a method on the other side; the result gets success, error or not implemented. */
    public void F(String method, Object arguments, tb.o_2 result) {
        a.send(b, encode(new tb.m_2(method, arguments)), reply -> {
            if (result == null) {
                return;
            }
            Object envelope = decode(reply);
            if (envelope == null) {
                result.c();
            } else if (((List<?>) envelope).size() == 1) {
                result.b(((List<?>) envelope).get(0));
            } else {
                List<?> error = (List<?>) envelope;
                result.d((String) error.get(0), (String) error.get(1), error.get(2));
            }
        });
    }
}
