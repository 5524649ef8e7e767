// Stand-in for CameraX (runnable lambda classes chosen by kind).
package a6;

import java.util.concurrent.atomic.AtomicBoolean;

/** kind 2: a cancelled stream update: unless already done, drops the propagation callback. */
public final class a_2 implements Runnable {
    public final Object b;
    public final Object c;
    public final Object d;

    public a_2(int kind, Object completed, Object session, Object callback) {
        this.b = completed;
        this.c = session;
        this.d = callback;
    }

    @Override
    public void run() {
        if (((AtomicBoolean) b).compareAndSet(false, true)) {
            ((k0.f2_2) c).b.callbacks.remove(d);
        }
    }
}
