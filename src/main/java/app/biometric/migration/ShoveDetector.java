package app.biometric.migration;

import android.content.Context;
import android.view.MotionEvent;

/** Two fingers side by side moving up or down together by more than pixelDeltaThreshold. */
public class ShoveDetector extends MultiFingerDetector {
    public float pixelDeltaThreshold;
    public float maxShoveAngle;
    private float startFirst;
    private float startSecond;

    public ShoveDetector(Context context, BiometricMigrator migrator) {
        super(context, migrator);
    }

    @Override
    public boolean analyzeEvent(MotionEvent event) {
        return isShove(true);
    }

    /**
     * A shove: both fingers moved the same way along one axis by more than pixelDeltaThreshold on average
     * since the second went down, while the line between them lies within maxShoveAngle degrees of the
     * other axis (side by side for a vertical shove, one above the other for a sideways one).
     */
    boolean isShove(boolean vertical) {
        if (currentEvent.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN && currentEvent.getPointerCount() == 2) {
            startFirst = vertical ? currentEvent.getY(0) : currentEvent.getX(0);
            startSecond = vertical ? currentEvent.getY(1) : currentEvent.getX(1);
            return false;
        }
        if (currentEvent.getActionMasked() != MotionEvent.ACTION_MOVE || !hasFingerPair()) {
            return false;
        }
        double fromHorizontal = Math.abs(angle(currentEvent));
        fromHorizontal = Math.min(fromHorizontal, 180 - fromHorizontal);
        double tilt = vertical ? fromHorizontal : 90 - fromHorizontal;
        float delta0 = (vertical ? currentEvent.getY(0) : currentEvent.getX(0)) - startFirst;
        float delta1 = (vertical ? currentEvent.getY(1) : currentEvent.getX(1)) - startSecond;
        return tilt <= maxShoveAngle && Math.signum(delta0) == Math.signum(delta1)
                && Math.abs(delta0 + delta1) / 2 > pixelDeltaThreshold;
    }
}
