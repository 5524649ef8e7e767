// Stand-in for CameraX (repository of the cameras).
package k0;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Under lock a: the live cameras by id (b), the cameras being released (c), the future of the
 * shutdown (d) and its completer (e), completed when the last release ends.
 */
public class q0_2 {
    public final Object a = new Object();
    public final Map<String, i0_2> b = new LinkedHashMap<>();
    public final Set<i0_2> c = new HashSet<>();
    public ListenableFuture d;
    public q1.i_2 e;
}
