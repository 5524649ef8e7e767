package support;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import device.DeviceContext;
import java.util.concurrent.Executor;

/** Opens cameras through the platform camera service. */
public class Interop {
    private final CameraManager cameraManager;

    public Interop(DeviceContext device) {
        this.cameraManager = device.cameraManager;
    }

    /** Opens camera id; its state callbacks run on executor from API 28 on, on handler before. */
    public void openCamera(String id, Handler handler, Executor executor, CameraDevice.StateCallback callback)
            throws CameraAccessException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cameraManager.openCamera(id, executor, callback);
        } else {
            cameraManager.openCamera(id, callback, handler);
        }
    }
}
