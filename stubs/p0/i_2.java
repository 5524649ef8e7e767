// Stand-in for CameraX futures (immediate future: kind 1 failed with a throwable, else a value).
package p0;

import com.google.common.util.concurrent.AbstractFuture;

public final class i_2 extends AbstractFuture<Object> {
    /** The future done with null. */
    public static final i_2 c = new i_2(0, null);

    public i_2(int kind, Object value) {
        if (kind == 1) {
            setException((Throwable) value);
        } else {
            set(value);
        }
    }
}
