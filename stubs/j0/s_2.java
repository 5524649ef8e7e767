// Stand-in for CameraX image capture (tracker of the requests in flight).
package j0;

import java.util.HashSet;
import java.util.Set;

public class s_2 {
    public final Set<q_2> e_2 = new HashSet<>();
}
