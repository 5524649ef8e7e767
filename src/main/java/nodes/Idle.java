/*
 * The shared no-subscriber state at level 0, so any higher level outbids it.
 */
package nodes;

/** No subscriber yet. */
public final class Idle extends Node {
    public static final Idle INSTANCE = new Idle();

    private Idle() {
        super(0);
    }
}
