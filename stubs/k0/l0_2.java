// Stand-in for CameraX (listener of a camera's state).
package k0;

/** A change of the camera's state is taken and not acted on. */
public class l0_2 implements androidx.lifecycle.Observer<Object> {
    @Override
    public void onChanged(Object state) {
    }
}
