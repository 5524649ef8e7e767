package app.cameracore;

import app.camerainternal.CameraInfo;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Selects cameras by lens facing (0 front, 1 back); a null facing selects every camera.
 */
public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(1);
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector(0);

    private final Integer lensFacing;

    public CameraSelector(Integer lensFacing) {
        this.lensFacing = lensFacing;
    }

    public Integer getLensFacing() {
        return lensFacing;
    }

    /** The cameras this selector matches, in order; throws when none does. */
    public LinkedHashSet filter(Set cameras) {
        LinkedHashSet selected = new LinkedHashSet();
        for (Object camera : cameras) {
            if (lensFacing == null || ((CameraInfo) camera).getLensFacing() == lensFacing) {
                selected.add(camera);
            }
        }
        if (selected.isEmpty()) {
            throw new IllegalArgumentException("No available camera can be found with lens facing " + lensFacing);
        }
        return selected;
    }
}
