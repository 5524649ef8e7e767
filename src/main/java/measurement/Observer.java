/*
 * Receives a logged event: app id, event name and its Bundle.
 */
package measurement;

import android.os.Bundle;

public interface Observer {
    void logEvent(String appId, String eventName, Bundle bundle);
}
