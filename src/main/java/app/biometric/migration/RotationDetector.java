package app.biometric.migration;

import android.content.Context;
import android.view.MotionEvent;

/** Two fingers turning: the line between them turned more than angleThreshold degrees since the second went down. */
public class RotationDetector extends MultiFingerDetector {
    public float angleThreshold;
    private double startAngle;

    public RotationDetector(Context context, BiometricMigrator migrator) {
        super(context, migrator);
    }

    @Override
    public boolean analyzeEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
            startAngle = angle(event);
            return false;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE || !hasFingerPair()) {
            return false;
        }
        // Brought into -180..180, so a turn across the -180/180 line counts by its real size.
        double turn = angle(currentEvent) - startAngle;
        turn = (turn + 540) % 360 - 180;
        return Math.abs(turn) > angleThreshold;
    }
}
