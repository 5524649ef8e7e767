// Stand-in for CameraX (information about one camera).
package k0;

/** s gives the LiveData of the camera's state. */
public class g0_2 {
    private final androidx.lifecycle.MutableLiveData state = new androidx.lifecycle.MutableLiveData();

    public androidx.lifecycle.LiveData s() {
        return state;
    }
}
