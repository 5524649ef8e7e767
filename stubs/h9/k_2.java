// Stand-in for Firebase heartbeat storage (the count key and the day a time falls on).
package h9;

import java.time.Instant;
import java.time.ZoneOffset;

public final class k_2 {
    public static final s2.d_2 c = new s2.d_2("count");

    private k_2() {}

    /** The UTC day of the time in milliseconds, as yyyy-MM-dd. */
    public static String b(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate().toString();
    }
}
