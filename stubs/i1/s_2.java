// Stand-in for CameraX (registry of observers).
package i1;

import java.util.HashMap;
import java.util.Map;

/** Each registered observer (key) with what it was registered with (value). */
public class s_2 {
    public final Map<Object, Object> a = new HashMap<>();
}
