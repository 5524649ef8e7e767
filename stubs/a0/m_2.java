// Stand-in for Kotlin lambda classes of CameraX (functions chosen by kind).
package a0;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

/** kind 8: when a job ends, completes, cancels or fails the completer of the job's future. */
public class m_2 implements Function1 {
    public final Object b;

    public m_2(int kind, Object target) {
        this.b = target;
    }

    @Override
    public Object invoke(Object cause) {
        q1.i_2 completer = (q1.i_2) b;
        if (cause == null) {
            completer.a(null);
        } else if (cause instanceof CancellationException) {
            completer.b.cancel(false);
        } else {
            completer.c((Throwable) cause);
        }
        return kotlin.Unit.INSTANCE;
    }
}
