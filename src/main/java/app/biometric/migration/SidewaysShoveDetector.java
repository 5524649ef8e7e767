package app.biometric.migration;

import android.content.Context;
import android.view.MotionEvent;

/** Two fingers one above the other moving left or right together by more than pixelDeltaThreshold. */
public class SidewaysShoveDetector extends ShoveDetector {

    public SidewaysShoveDetector(Context context, BiometricMigrator migrator) {
        super(context, migrator);
    }

    @Override
    public boolean analyzeEvent(MotionEvent event) {
        return isShove(false);
    }
}
