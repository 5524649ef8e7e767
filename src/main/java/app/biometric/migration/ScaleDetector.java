package app.biometric.migration;

import android.content.Context;
import android.view.MotionEvent;

/** Two fingers pinching or spreading: their span changed by more than spanSinceStartThreshold since the second went down. */
public class ScaleDetector extends MultiFingerDetector {
    public float spanSinceStartThreshold;
    private float startSpan;

    public ScaleDetector(Context context, BiometricMigrator migrator) {
        super(context, migrator);
    }

    @Override
    public boolean analyzeEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
            startSpan = span(event);
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && hasFingerPair()
                && Math.abs(span(currentEvent) - startSpan) > spanSinceStartThreshold;
    }
}
