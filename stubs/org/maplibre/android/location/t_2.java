// Stand-in for the MapLibre Android SDK (location component).
package org.maplibre.android.location;

import android.location.Location;

/**
 * Keeps what the caller hands it: the last location and whether it skips animation, and the camera
 * position and tracking flag last passed to k; a caller or test sets a.d's position.
 */
public class t_2 {
    public final Map a = new Map();
    public final CameraController k = new CameraController();
    public Location lastLocation;
    public boolean noAnimation;

    public void s(Location location, boolean noAnimation) {
        this.lastLocation = location;
        this.noAnimation = noAnimation;
    }

    public static final class Map {
        public final Transform d = new Transform();
    }

    public static final class Transform {
        public Object position;

        public Object d() {
            return position;
        }
    }

    public static final class CameraController {
        public Object position;
        public boolean tracking;

        public void h(Object position, boolean tracking) {
            this.position = position;
            this.tracking = tracking;
        }
    }
}
