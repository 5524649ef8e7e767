// Stand-in for CameraX (tracker of keys in use, under its lock b).
package a1;

import java.util.HashMap;

public class g_2 {
    public final Object b = new Object();
    public final HashMap<Object, Object> h_2 = new HashMap<>();
    /** The event store the guarded work runs on. */
    public Object i;
}
