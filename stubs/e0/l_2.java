// Stand-in for CameraX (a camera state value).
package e0;

public class l_2 {
}
