// Stand-in for CameraX image capture (processing request of one capture).
package j0;

/** A capture request: its id (a) and the callback its results go through (h). */
public class o_2 {
    public final int a;
    public final q_2 h;

    public o_2(int id, q_2 callback) {
        this.a = id;
        this.h = callback;
    }

    /** The processing progress of the capture, in percent, as last reported. */
    public int i;

    public void a(int progress) {
        this.i = progress;
    }
}
