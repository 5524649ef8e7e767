package app.core;

import java.lang.annotation.Annotation;

/**
 * A Tagged property made at run time: equal to any Tagged with the same tag and mode.
 */
public class Registration implements Tagged {
    private final int tag;
    private final Mode mode;

    public Registration(int tag, Mode mode) {
        this.tag = tag;
        this.mode = mode;
    }

    @Override public int tag() { return tag; }

    @Override public Mode mode() { return mode; }

    @Override public Class<? extends Annotation> annotationType() { return Tagged.class; }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Tagged)) {
            return false;
        }
        Tagged other = (Tagged) o;
        return tag == other.tag() && mode.equals(other.mode());
    }

    // The annotation rule: each member's name hash times 127, xor its value's hash, summed.
    @Override public int hashCode() {
        return ((127 * "tag".hashCode()) ^ tag) + ((127 * "mode".hashCode()) ^ mode.hashCode());
    }

    @Override public String toString() {
        return "@Tagged(tag=" + tag + ", mode=" + mode + ")";
    }
}
