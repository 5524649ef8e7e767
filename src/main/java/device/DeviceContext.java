package device;

import android.content.Context;
import android.hardware.camera2.CameraManager;

/** The device's camera service, through which camera metadata is read and cameras are opened. */
public final class DeviceContext {
    public final CameraManager cameraManager;

    public DeviceContext(Context context) {
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }
}
