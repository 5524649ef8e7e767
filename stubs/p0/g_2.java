// Stand-in for CameraX futures (factory of an immediate future).
package p0;

import com.google.common.util.concurrent.ListenableFuture;

public final class g_2 {
    private g_2() {}

    /** A future already done with the value. */
    public static ListenableFuture d(Object value) {
        return new i_2(0, value);
    }
}
