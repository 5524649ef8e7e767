package app.flow;

import app.events.Listener;

/**
 * Handles a flow's failures by telling its listener; a null listener leaves them to the flow's
 * scope.
 */
public final class ErrorHandler {
    public final Listener listener;

    public ErrorHandler(Listener listener) {
        this.listener = listener;
    }
}
