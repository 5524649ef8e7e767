// Stand-in for CameraX (receiver of a camera state value).
package e0;

public interface r1_2 {
    void d(l_2 value);
}
