// Stand-in for CameraX (source of a value backed by a LiveData).
package k0;

public class y0_2 {
    public final androidx.lifecycle.MutableLiveData a = new androidx.lifecycle.MutableLiveData();
}
