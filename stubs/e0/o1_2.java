// Stand-in for CameraX (observable: under lock a, its observer count c and observers b).
package e0;

import java.util.ArrayList;
import java.util.List;

public class o1_2 {
    public final Object a = new Object();
    public final List<k0.n1_2> b = new ArrayList<>();
    public int c;

    /** Adds the observer. */
    public void e(k0.n1_2 observer) {
        synchronized (a) {
            b.add(observer);
        }
    }
}
