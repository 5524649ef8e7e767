// Stand-in for CameraX (a camera).
package k0;

public class i0_2 {
    private final g0_2 info = new g0_2();
    /** How often the camera was released. */
    public int releases;

    /** The camera's information. */
    public g0_2 r() {
        return info;
    }

    /** Releases the camera; the returned future is done once it is released. */
    public com.google.common.util.concurrent.ListenableFuture release() {
        synchronized (this) {
            releases++;
        }
        return p0.i_2.c;
    }
}
