/*
 * Reports whether the fingers as a group moved at least one pixel between the previous and current
 * events. It compares fingers by their index.
 */
package app.biometric.migration;

import android.content.Context;
import android.view.MotionEvent;

/** Fingers moving: the fingers' mean position moved at least a pixel since the previous event. */
public class MoveDetector extends GestureDetectorBase {

    public MoveDetector(Context context, BiometricMigrator migrator) {
        super(context, migrator);
    }

    @Override
    public boolean analyzeEvent(MotionEvent event) {
        // Without a previous event, or when the finger count changed, the indexes of the two
        // events don't match up.
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE || previousEvent == null
                || previousEvent.getPointerCount() != currentEvent.getPointerCount()) {
            return false;
        }
        float dx = 0;
        float dy = 0;
        // The per-finger deltas are summed. Opposite motions cancel: fingers moving (+3,0) and
        // (-3,0) sum to zero, so a pinch doesn't count.
        for (int i = 0; i < currentEvent.getPointerCount(); i++) {
            dx += currentEvent.getX(i) - previousEvent.getX(i);
            dy += currentEvent.getY(i) - previousEvent.getY(i);
        }
        // Example: two fingers each moving (1,0) give dx=2, and hypot 2 divided by 2 fingers gives
        // 1, which passes.
        return Math.hypot(dx, dy) / currentEvent.getPointerCount() >= 1;
    }
}
