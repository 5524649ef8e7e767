/*
 * Abstract recorder whose subclasses implement closing, flushing, and the per-value record and
 * mark calls.
 */
package camera.android.pigeon;

/**
 * Records timings under a tag.
 */
public abstract class Tracer {
    public Tracer(String tag) {
    }

    public abstract void close();

    public abstract void record(long j);

    public abstract void flush();

    public abstract void mark(long j);
}
