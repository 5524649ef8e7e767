/*
 * Tracer subclass whose close, record, flush and mark do nothing; NOOP is a shared instance tagged
 * unusedTag.
 */
package camera.android.pigeon;

public final class NoOpTracer extends Tracer {
    public static final NoOpTracer NOOP = new NoOpTracer("unusedTag");

    public NoOpTracer(String tag) {
        super(tag);
    }

    @Override
    public final void close() {}

    @Override
    public final void record(long j) {}

    @Override
    public final void flush() {}

    @Override
    public final void mark(long j) {}
}
