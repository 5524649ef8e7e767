package app.model;

/**
 * A dotted name, such as a package or service name.
 */
public final class Identifier {
    public final String[] segments;

    public Identifier(String... segments) {
        this.segments = segments;
    }

    public String toText() {
        return String.join(".", segments);
    }
}
