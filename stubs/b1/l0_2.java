// Stand-in for CameraX (holder of a camera state value).
package b1;

public class l0_2 {
    public e0.l_2 u;
}
