// Stand-in for the Kotlin standard library (maps: mapOf).
package rd;

import java.util.LinkedHashMap;
import java.util.Map;

public final class w_2 {
    private w_2() {}

    /** A map of the pairs in their order; a later pair with the same key wins. */
    public static Map e(qd.h... pairs) {
        Map map = new LinkedHashMap(pairs.length * 2);
        for (qd.h pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }
}
