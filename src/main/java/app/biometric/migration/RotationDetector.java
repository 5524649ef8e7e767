package app.biometric.migration;

import android.content.Context;
import android.view.MotionEvent;

/** Two fingers turning: the line between them turned more than angleThreshold degrees since the previous event. */
public class RotationDetector extends MultiFingerDetector {
    public float angleThreshold;

    public RotationDetector(Context context, BiometricMigrator migrator) {
        super(context, migrator);
    }

    @Override
    public boolean analyzeEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE || !hasFingerPair()) {
            return false;
        }
        // Brought into -180..180, so a turn across the -180/180 line counts by its real size.
        double turn = angle(currentEvent) - angle(previousEvent);
        turn = (turn + 540) % 360 - 180;
        return Math.abs(turn) > angleThreshold;
    }
}
