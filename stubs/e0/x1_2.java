// Stand-in for CameraX (rotation provider: under lock a, the orientation listener b, its
// listeners c and the last rotation d).
package e0;

import android.view.OrientationEventListener;

import java.util.ArrayList;
import java.util.List;

public class x1_2 {
    public final Object a = new Object();
    public final OrientationEventListener b;
    public final List<Object> c = new ArrayList<>();
    public int d;

    public x1_2(OrientationEventListener listener) {
        this.b = listener;
    }
}
