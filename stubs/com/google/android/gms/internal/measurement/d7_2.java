// Stand-in for the Firebase Analytics measurement service (its task queue and the state the tasks read and write).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs each posted task in order on its own thread. The values the getters answer with are set by
 * the host (or a test) in the public fields.
 */
public class d7_2 {
    private final ExecutorService queue = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "measurement");
        thread.setDaemon(true);
        return thread;
    });
    private final AtomicLong nextEventId = new AtomicLong(1);

    /** Logged events: origin, name and params of each. */
    public final List<Bundle> events = new CopyOnWriteArrayList<>();
    public final Bundle userProperties = new Bundle();
    public final List<Bundle> conditionalUserProperties = new CopyOnWriteArrayList<>();
    /** Ad units whose exposure has begun, with the time it began. */
    public final Map<String, Long> adExposures = new HashMap<>();
    public volatile String screenName;
    public volatile String screenClass;
    public volatile String gmpAppId;
    public volatile String appInstanceId;
    public volatile Long sessionId;
    public int maxUserProperties = 25;

    public void b(Runnable task) {
        queue.execute(task);
    }

    public long f() {
        return nextEventId.getAndIncrement();
    }

    public List e(String origin, String name) {
        ArrayList result = new ArrayList();
        for (Bundle property : conditionalUserProperties) {
            if (name == null || property.getString("name", "").startsWith(name)) {
                result.add(new Bundle(property));
            }
        }
        return result;
    }

    public int a(String origin) {
        return maxUserProperties;
    }

    void log(String origin, String name, Bundle params) {
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putBundle("params", params);
        events.add(event);
    }
}
