package messaging;

import java.util.HashSet;
import java.util.Set;

/** The in-app messaging listener's entry: the event names that trigger its messages. */
public class InAppListenerEntry {
    public final Set<String> eventNames = new HashSet<>();
}
