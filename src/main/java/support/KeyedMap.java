package support;

import java.util.HashMap;

/** A map from names to values, sized for its expected number of entries. */
public class KeyedMap extends HashMap<String, Object> {
    public KeyedMap(int expectedSize) {
        super(expectedSize);
    }
}
