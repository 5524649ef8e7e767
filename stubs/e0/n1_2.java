// Stand-in for CameraX camera-pipe (holder of a callback slot b).
package e0;

public class n1_2 {
    public final Object b;

    public n1_2(Object slot) {
        this.b = slot;
    }
}
