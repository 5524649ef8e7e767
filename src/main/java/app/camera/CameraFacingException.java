/*
 * Checked exception that carries no message or cause, so callers tell it apart by type alone.
 */
package app.camera;

public final class CameraFacingException extends Exception {
    public CameraFacingException() {
        super();
    }
}
