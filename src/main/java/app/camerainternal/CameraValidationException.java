package app.camerainternal;

/**
 * An expected camera facing cannot be selected among the device's cameras.
 */
public final class CameraValidationException extends Exception {
    public CameraValidationException(int cameraCount, Throwable cause) {
        super("Expected camera missing from device with " + cameraCount + " cameras", cause);
    }
}
