// Stand-in for CameraX (observable backed by a LiveData holding a k0.r1_2, or none yet).
package h1;

public class c_2 {
    public final androidx.lifecycle.MutableLiveData b = new androidx.lifecycle.MutableLiveData();
}
