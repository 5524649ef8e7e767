// Stand-in for CameraX image capture (callback of one capture request).
package j0;

import com.google.common.util.concurrent.SettableFuture;

/**
 * Results of one capture go to pipeline a; c is done once the image is captured, g is set when
 * the request is aborted and d once the request is complete.
 */
public class q_2 {
    public final f_2 a;
    public final SettableFuture<Void> c = SettableFuture.create();
    public boolean g;
    public boolean d;

    public q_2(f_2 pipeline) {
        this.a = pipeline;
    }

    /** Marks the request complete. */
    public void a() {
        d = true;
    }
}
