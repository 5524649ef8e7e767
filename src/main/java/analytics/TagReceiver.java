package analytics;

import java.util.Set;

/** Takes the event names a listener wants to hear about. */
public interface TagReceiver {
    void setTags(Set<?> tags);
}
