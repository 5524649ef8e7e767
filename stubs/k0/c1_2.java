// Stand-in for CameraX (deferrable surface).
package k0;

import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A surface that ends when its termination future (e_2) completes. l counts the surfaces made, m
 * those not yet terminated. Under lock a: the use count (b) and whether it is closed (c).
 */
public class c1_2 {
    public static final AtomicInteger l = new AtomicInteger();
    public static final AtomicInteger m = new AtomicInteger();
    public final Object a = new Object();
    public int b;
    public boolean c;
    public final SettableFuture<Void> e_2 = SettableFuture.create();

    public c1_2() {
        l.incrementAndGet();
        m.incrementAndGet();
    }

    /** Logs the counts of surfaces alive and made with the action. */
    public void e(int alive, int total, String action) {
        app.core.Logger.debug("DeferrableSurface", action + " " + this + " [alive: " + alive + ", total: " + total + "]");
    }
}
