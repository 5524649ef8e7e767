package app.listeners;

import app.keys.ListenerKey;

import java.util.concurrent.Executor;

/**
 * A listener registration: the executor its calls run on and the key that finds it again.
 */
public final class ListenerHolder {
    public Executor executor;
    public ListenerKey key;
}
