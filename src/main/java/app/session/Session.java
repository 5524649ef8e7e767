package app.session;

import app.events.Listener;
import app.flow.Flows;
import app.functions.Transform;

/**
 * A named session: the listener told of its failures, the dispatcher its work runs on and its
 * shared event flow.
 */
public final class Session {
    public final String name;
    public final Listener exceptionListener;
    public final Transform dispatcher;
    public final Flows events;

    public Session(String name, Listener exceptionListener, Transform dispatcher, Flows events) {
        this.name = name;
        this.exceptionListener = exceptionListener;
        this.dispatcher = dispatcher;
        this.events = events;
    }
}
