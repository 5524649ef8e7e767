/*
 * Holds a set of cameras in insertion order.
 */
package app.camerainternal;

import java.util.LinkedHashSet;

/**
 * The cameras a device offers.
 */
public final class CameraList {
    private final LinkedHashSet cameras;

    public CameraList(LinkedHashSet cameras) {
        this.cameras = cameras;
    }

    public LinkedHashSet getCameras() {
        // Returns the stored set itself, not a copy.
        return cameras;
    }
}
