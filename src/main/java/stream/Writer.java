package stream;

import transport.Session;

/** A stream's state; ready records the session and path it starts on. */
public final class Writer {
    public final Object lock = new Object();
    public Session session;
    public String path;

    public static void ready(Writer state, Session session, String path) {
        state.session = session;
        state.path = path;
    }
}
