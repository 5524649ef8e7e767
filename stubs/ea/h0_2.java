// Stand-in for Firebase Messaging (intents held awake until their work completes).
package ea;

import android.content.Intent;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class h0_2 {
    /** The intents whose work is still running. */
    public static final Set<Intent> a = ConcurrentHashMap.newKeySet();

    private h0_2() {}

    /** The intent's work completed: it is no longer held. */
    public static void c(Intent intent) {
        a.remove(intent);
    }
}
