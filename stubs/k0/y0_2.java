// Stand-in for CameraX (source of a value backed by a LiveData).
package k0;

public class y0_2 {
    public final androidx.lifecycle.a0_2 a = new androidx.lifecycle.a0_2();
}
