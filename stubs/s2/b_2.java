// Stand-in for Jetpack DataStore preferences (mutable preferences).
package s2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class b_2 {
    private final Map<d_2, Object> values = new LinkedHashMap<>();

    /** A snapshot of the entries, so callers may change the preferences while iterating. */
    public Map a() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public void d(d_2 key) {
        values.remove(key);
    }

    public void e(d_2 key, Object value) {
        values.put(key, value);
    }
}
