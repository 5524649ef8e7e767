// Stand-in for CameraX (mutable tag bundle).
package k0;

import java.util.HashMap;
import java.util.Map;

public class t1_2 {
    public final Map<String, Object> a = new HashMap<>();
}
