// Stand-in for the camera_android_camerax plugin (callback of a capture saved to a file).
package ua;

/** The file the capture is saved to (c) and the Kotlin callback that gets the result (d). */
public final class e {
    public final Object c;
    public final Object d;

    public e(Object file, Object callback) {
        this.c = file;
        this.d = callback;
    }

    /** The capture failed: the callback gets the error as a failed result. */
    public void e(e0.c1_2 error) {
        ((kotlin.jvm.functions.Function1) d).invoke(new yb.v1_2(null, error));
    }
}
