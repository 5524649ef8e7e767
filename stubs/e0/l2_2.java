// Stand-in for CameraX camera-pipe (3A state control: i is its update signal).
package e0;

public class l2_2 {
    public Object i;
}
