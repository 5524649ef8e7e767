// Stand-in for the Kotlin runtime (intrinsics).
package nf;

import android.util.Log;

public final class s_2 {
    private s_2() {}

    /** Logs the message followed by the value. */
    public static void l(String message, Object value) {
        Log.e("Intrinsics", message + value);
    }
}
