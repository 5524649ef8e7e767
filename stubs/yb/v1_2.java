// Stand-in for the camera_android_camerax plugin (result of a call: a value or an error).
package yb;

public final class v1_2 {
    public final Object a;
    public final Throwable c;
    public final boolean d;

    public v1_2(Object value, Throwable error) {
        this.a = value;
        this.c = error;
        this.d = error != null;
    }

    /** Hands the callback a successful result carrying the value. */
    public static void b(Object value, kotlin.jvm.functions.Function1 callback) {
        callback.invoke(new v1_2(value, null));
    }
}
