/*
 * Wraps one Location as the result handed to Loader.onLocationUpdate.
 */
package shared;

import android.location.Location;

/** A location result. */
public class Event {
    private final Location location;

    public Event(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
