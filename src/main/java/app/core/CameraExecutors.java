package app.core;

/** The camera executors. */
public final class CameraExecutors {
    private CameraExecutors() {}

    /** The executor that runs each command at once on the calling thread. */
    public static o0.b_2 directExecutor() {
        return o0.b_2.a;
    }
}
