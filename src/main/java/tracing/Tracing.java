package tracing;

import camera.android.pigeon.NoOpTracer;

public final class Tracing {
    /** The tracer in use; tracing is off, so it records nothing. */
    public static final NoOpTracer impl = NoOpTracer.NOOP;

    private Tracing() {}

    public static void begin() {
        impl.mark(System.nanoTime());
    }
}
