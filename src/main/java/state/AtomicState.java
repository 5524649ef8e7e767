/*
 * Holds one volatile state that STATE_UPDATER swaps atomically, with no atomic wrapper object per
 * instance.
 */
package state;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** A state swapped atomically through {@link #STATE_UPDATER}. */
public class AtomicState {
    public static final AtomicReferenceFieldUpdater<AtomicState, Object> STATE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(AtomicState.class, Object.class, "state");

    /**
     * Must stay a volatile Object named state, or newUpdater throws.
     */
    public volatile Object state;

    public AtomicState(Object initial) {
        this.state = initial;
    }
}
