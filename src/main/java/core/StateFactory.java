/*
 * Wraps the initial value in a new AtomicState on each call.
 */
package core;

import state.AtomicState;

public final class StateFactory {
    private StateFactory() {
    }

    public static AtomicState create(Object initial) {
        return new AtomicState(initial);
    }
}
