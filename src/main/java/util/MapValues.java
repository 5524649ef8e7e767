package util;

import java.util.Map;

public final class MapValues {
    private MapValues() {}

    /** The number under the key as a float; 0 when it is missing or not a number. */
    public static float getFloat(String key, Map map) {
        Object value = map.get(key);
        return value instanceof Number ? ((Number) value).floatValue() : 0.0F;
    }
}
