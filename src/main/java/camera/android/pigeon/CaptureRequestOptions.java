/*
 * Copies option values onto a camera2 CaptureRequest.Builder, one key at a time or from a whole
 * map, skipping keys that are not CaptureRequest.Key and logging values the builder rejects.
 */
package camera.android.pigeon;

import android.hardware.camera2.CaptureRequest;
import android.util.Log;

import java.util.Map;

public abstract class CaptureRequestOptions {
    public static final void setCaptureRequestOption(
            CaptureRequest.Builder builder, Object key, Object value) {
        // Null and non-Key keys are dropped without any log.
        if (key != null && (key instanceof CaptureRequest.Key)) {
            try {
                builder.set((CaptureRequest.Key) key, value);
            } catch (IllegalArgumentException e) {
                String name = ((CaptureRequest.Key) key).getName();
                // A rejected value is only logged under CXCP, so later map entries are still
                // applied.
                Log.w(
                        "CXCP",
                        "Failed to set [" + name + ": " + value + "] on CaptureRequest.Builder", e);
            }
        }
    }

    public static final void setCaptureRequestOptions(
            CaptureRequest.Builder builder, Map<?, ?> map) {
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            setCaptureRequestOption(builder, entry.getKey(), entry.getValue());
        }
    }
}
