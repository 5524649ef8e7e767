package app.spec;

import java.util.Objects;

/**
 * A kind and a value; 0 in either means unspecified, and kind 2 stands for any kind but 1.
 */
public final class Range {
    public final int kind;
    public final int value;

    public Range(int kind, int value) {
        this.kind = kind;
        this.value = value;
    }

    public boolean isFullySpecified() {
        return kind != 0 && kind != 2 && value != 0;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof Range && ((Range) object).kind == kind && ((Range) object).value == value;
    }

    @Override
    public int hashCode() {
        return Objects.hash(kind, value);
    }
}
