package camera.android.pigeon;

/**
 * Records timings under a tag.
 */
public abstract class Tracer {
    public final String tag;

    public Tracer(String tag) {
        this.tag = tag;
    }

    public abstract void close();

    public abstract void record(long j);

    public abstract void flush();

    public abstract void mark(long j);
}
