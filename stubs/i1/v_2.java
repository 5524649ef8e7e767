// Stand-in for CameraX video (media codec callback of an encoder).
package i1;

/** Receives the codec's events for encoder l; once reset (j) it drops late events. */
public class v_2 {
    public final x_2 l;
    public boolean j;

    public v_2(x_2 encoder) {
        this.l = encoder;
    }
}
