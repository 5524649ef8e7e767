/*
 * Builds a ListenerHolder whose executor is a handler on the given Looper and whose key pairs the
 * listener type with the listener.
 */
package app.core;

import android.os.Looper;
import app.handlers.LooperHandler;
import app.keys.ListenerKey;
import app.listeners.ListenerHolder;
import app.validation.Validation;

public abstract class ListenerHolders {

    public static ListenerHolder createListenerHolder(Object listener, Looper looper, String listenerType) {
        // A null listener or looper is rejected through Validation before a holder is created.
        Validation.checkNotNull("Listener must not be null", listener);
        Validation.checkNotNull("Looper must not be null", looper);
        ListenerHolder holder = new ListenerHolder();
        holder.executor = new LooperHandler(looper);
        Validation.checkNotNull("Listener must not be null", listener);
        // An empty listenerType is rejected here, after the executor is set.
        Validation.checkNotEmpty(listenerType);
        holder.key = new ListenerKey(listenerType, listener);
        return holder;
    }
}
