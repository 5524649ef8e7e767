package transport;

/** A marker value, equal only to itself. */
public final class Sentinel {
    public final String name;

    public Sentinel(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
