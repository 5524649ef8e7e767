package app.biometric.migration;

import android.content.Context;
import android.view.MotionEvent;

/** A detector of gestures made with two fingers, which must be at least spanThreshold pixels apart. */
public abstract class MultiFingerDetector extends GestureDetectorBase {
    public float spanThreshold;

    protected MultiFingerDetector(Context context, BiometricMigrator migrator) {
        super(context, migrator);
    }

    /** Whether the previous and current events hold the same two first fingers, spanThreshold apart now. */
    protected boolean hasFingerPair() {
        return previousEvent != null && currentEvent != null
                && previousEvent.getPointerCount() >= 2 && currentEvent.getPointerCount() >= 2
                && previousEvent.getPointerId(0) == currentEvent.getPointerId(0)
                && previousEvent.getPointerId(1) == currentEvent.getPointerId(1)
                && span(currentEvent) >= spanThreshold;
    }

    /** Distance between the first two fingers. */
    static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    /** Direction of the line from the first finger to the second, in degrees (-180 to 180). */
    static double angle(MotionEvent event) {
        return Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
