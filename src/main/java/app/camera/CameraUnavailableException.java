/*
 * Checked exception that carries no message or cause, so callers tell it apart by type alone.
 */
package app.camera;

public final class CameraUnavailableException extends Exception {
    public CameraUnavailableException() {
        super();
    }
}
