package analytics;

import java.util.HashMap;
import java.util.Map;

/** The analytics listeners registered by origin, such as "fiam" for in-app messaging. */
public class AnalyticsRegistry {
    public final Map<String, Object> listeners = new HashMap<>();
}
