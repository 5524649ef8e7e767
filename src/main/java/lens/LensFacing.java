package lens;

import android.hardware.camera2.CameraMetadata;

import java.util.List;

/**
 * Which way a camera lens faces, with the camera2 value it stands for.
 */
public enum LensFacing {
    FRONT(CameraMetadata.LENS_FACING_FRONT),
    BACK(CameraMetadata.LENS_FACING_BACK),
    EXTERNAL(CameraMetadata.LENS_FACING_EXTERNAL);

    public static final List<LensFacing> VALUES = List.of(values());

    public final int value;

    LensFacing(int value) {
        this.value = value;
    }
}
