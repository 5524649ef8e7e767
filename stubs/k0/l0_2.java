// Stand-in for CameraX (listener of a camera's state).
package k0;

public class l0_2 implements androidx.lifecycle.b0_2 {
}
