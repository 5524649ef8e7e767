package app.camerainternal;

/**
 * Which lens facings a device is expected to offer.
 */
public final class CameraFacings {
    public final boolean backAvailable;
    public final boolean frontAvailable;

    public CameraFacings(boolean backAvailable, boolean frontAvailable) {
        this.backAvailable = backAvailable;
        this.frontAvailable = frontAvailable;
    }
}
