// Stand-in for the Kotlin standard library (mapOf, under a readable name).
package rd;

import java.util.Map;

public final class MapUtils {
    private MapUtils() {}

    public static Map mapOf(qd.Pair... pairs) {
        return w_2.e(pairs);
    }
}
