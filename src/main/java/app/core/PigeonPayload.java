package app.core;

import app.location.ImmutableList;

/**
 * An ImmutableList whole over size0() slots of internalArray() from offset().
 */
public abstract class PigeonPayload extends ImmutableList {

    public abstract int size0();

    public abstract int offset();

    @Override
    public final int getOffset() {
        return offset();
    }

    @Override
    public final int endIndex() {
        return offset() + size0();
    }

    @Override
    public final boolean isPartial() {
        return false;
    }
}
