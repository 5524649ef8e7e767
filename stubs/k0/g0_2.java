// Stand-in for CameraX (information about one camera).
package k0;

/** s gives the LiveData of the camera's state. */
public class g0_2 {
    private final androidx.lifecycle.a0_2 state = new androidx.lifecycle.a0_2();

    public androidx.lifecycle.a0_2 s() {
        return state;
    }
}
