package opener;

import android.hardware.camera2.CameraDevice;

/** Closes a camera device that failed or is no longer wanted. */
public interface DeviceCloser {
    void close(CameraDevice device);
}
