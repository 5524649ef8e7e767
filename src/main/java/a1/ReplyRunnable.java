package a1;

import app.arcore.ArCoreView;

import java.util.Collections;

/**
 * Hands an AR view's answer to Flutter on the main thread. kind 27: an error code to the frames
 * stream as {"error": code}; 28: a value (a map, null or a boolean) as the success of a waiting
 * method call; 29: a frame status to the frames stream. Events are dropped while no one listens.
 */
public class ReplyRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public ReplyRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 28) {
            ((tb.o_2) target).b(value);
            return;
        }
        tb.EventSink sink = ((ArCoreView) target).eventSink;
        if (sink != null) {
            sink.b(kind == 27 ? Collections.singletonMap("error", value) : value);
        }
    }
}
