package opener;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import camera.DeviceMetadata;
import camera.Threads;
import device.DeviceContext;
import java.util.HashMap;
import java.util.Map;

/** Camera metadata by camera id, read from the camera service once; callers lock on cache. */
public final class MetadataCache {
    public final Map<String, DeviceMetadata> cache = new HashMap<>();
    public final Threads threads;
    private final CameraManager cameraManager;

    public MetadataCache(DeviceContext device, Threads threads) {
        this.cameraManager = device.cameraManager;
        this.threads = threads;
    }

    /** Reads the camera's metadata from the camera service (slow: call it on a background thread) and caches it. */
    public DeviceMetadata readMetadata(String id) throws CameraAccessException {
        DeviceMetadata metadata = new DeviceMetadata(id, cameraManager.getCameraCharacteristics(id));
        synchronized (cache) {
            cache.put(id, metadata);
        }
        return metadata;
    }
}
