package app.camerainternal;

import app.cameracore.CameraSpec;

/**
 * A camera of the device: its identity and lens facing (0 front, 1 back).
 */
public final class CameraInfo {
    private final CameraSpec identity;
    private final int lensFacing;

    public CameraInfo(CameraSpec identity, int lensFacing) {
        this.identity = identity;
        this.lensFacing = lensFacing;
    }

    public CameraSpec getIdentity() {
        return identity;
    }

    public int getLensFacing() {
        return lensFacing;
    }
}
