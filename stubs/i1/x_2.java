// Stand-in for CameraX video (media codec encoder).
package i1;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * An encoder: its log tag (a), its lock (b), the pending buffer acquisitions (l), the input buffers
 * handed out (m), the callback (t) with its executor (u) and the state (v).
 */
public class x_2 {
    public final String a;
    public final Object b = new Object();
    public final Set<Object> l = new HashSet<>();
    public final Set<p_2> m = new HashSet<>();
    /** Indexes of the codec's free input buffers. */
    public final java.util.Queue<Integer> k = new java.util.ArrayDeque<>();
    public j_2 t;
    public Executor u;
    public w_2 v = w_2.IDLE;

    public x_2(String tag) {
        this.a = tag;
    }

    /** Handles an encode error: the error is logged and the encoder moves to the failed state. */
    public void b(String message, int code, Throwable cause) {
        app.core.Logger.error(a, "Encode error " + code + ": " + message, cause);
        synchronized (b) {
            v = w_2.FAILED;
        }
    }

    /** Hands pending acquisitions (l) free input buffers (k), one each, while both are left. */
    public void c() {
        while (!k.isEmpty() && !l.isEmpty()) {
            Object acquisition = l.iterator().next();
            l.remove(acquisition);
            p_2 buffer = new p_2();
            buffer.a = k.poll();
            m.add(buffer);
            ((q1.i_2) acquisition).a(buffer);
        }
    }
}
