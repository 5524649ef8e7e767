package app.biometric.migration;

import android.content.Context;
import android.view.MotionEvent;

/**
 * A tap with two or more fingers: the first finger lifts within timeThreshold ms of the first down,
 * no finger having moved more than movementThreshold pixels between events.
 */
public class MultiTapDetector extends MultiFingerDetector {
    public float movementThreshold;
    public long timeThreshold;
    /** Set when a finger moved too far or the tap was already reported in this gesture. */
    private boolean over;

    public MultiTapDetector(Context context, BiometricMigrator migrator) {
        super(context, migrator);
    }

    @Override
    public boolean analyzeEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                over = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                over |= previousEvent != null && movedBeyond(movementThreshold);
                return false;
            case MotionEvent.ACTION_POINTER_UP:
                boolean tap = !over && event.getPointerCount() >= 2 && span(event) >= spanThreshold
                        && gestureDuration <= timeThreshold;
                over = true;
                return tap;
            default:
                return false;
        }
    }

    /** Whether some finger of the current event moved more than threshold pixels since the previous one. */
    private boolean movedBeyond(float threshold) {
        for (int i = 0; i < currentEvent.getPointerCount(); i++) {
            int previous = previousEvent.findPointerIndex(currentEvent.getPointerId(i));
            if (previous >= 0 && Math.hypot(currentEvent.getX(i) - previousEvent.getX(previous),
                    currentEvent.getY(i) - previousEvent.getY(previous)) > threshold) {
                return true;
            }
        }
        return false;
    }
}
