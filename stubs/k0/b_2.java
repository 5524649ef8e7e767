// Stand-in for CameraX (camera control: holds the zoom ratio set on the camera).
package k0;

public class b_2 implements f0_2 {
    public float zoomRatio = 1.0F;

    public void h(float ratio) {
        zoomRatio = ratio;
    }
}
