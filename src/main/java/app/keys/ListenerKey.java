/*
 * Keys match a listener by identity, not equals, together with its type name; hashCode uses the
 * identity hash so matching keys hash alike.
 */
package app.keys;

import java.util.Objects;

/**
 * Identifies a registered listener: its type name and the listener object itself.
 */
public final class ListenerKey {
    public final String type;
    public final Object listener;

    public ListenerKey(String type, Object listener) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ListenerKey)) {
            return false;
        }
        ListenerKey key = (ListenerKey) other;
        // Two distinct listener objects that are equal by equals() still give different keys.
        return listener == key.listener && type.equals(key.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, System.identityHashCode(listener));
    }
}
