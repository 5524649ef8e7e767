package support;

import android.os.SystemClock;

/** The clock open attempts are timed on: milliseconds since boot. */
public class TimeSource {

    public long now() {
        return SystemClock.elapsedRealtime();
    }
}
