// Stand-in for CameraX (observable backed by a LiveData holding a k0.r1_2, or none yet).
package h1;

public class c_2 {
    public final androidx.lifecycle.a0_2 b = new androidx.lifecycle.a0_2();
}
