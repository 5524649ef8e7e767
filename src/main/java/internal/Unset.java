package internal;

import transport.Sentinel;

public final class Unset {
    /** Stands for null where null cannot be stored. */
    public static final Sentinel VALUE = new Sentinel("NULL");

    private Unset() {}
}
