package camera;

import android.hardware.camera2.CameraCharacteristics;

/** What the camera service reports about one camera. */
public final class DeviceMetadata {
    public final String id;
    public final CameraCharacteristics characteristics;

    public DeviceMetadata(String id, CameraCharacteristics characteristics) {
        this.id = id;
        this.characteristics = characteristics;
    }
}
