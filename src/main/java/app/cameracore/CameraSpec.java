package app.cameracore;

/**
 * Identifies a camera by its id.
 */
public final class CameraSpec {
    private final String id;

    public CameraSpec(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
