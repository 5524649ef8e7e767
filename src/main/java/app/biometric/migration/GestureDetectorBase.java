package app.biometric.migration;

import android.content.Context;
import android.view.MotionEvent;

/**
 * A gesture detector fed by {@link BiometricMigrator#onTouchEvent}: before each analyzeEvent call the
 * migrator keeps the last event copy as previousEvent, stores a copy of the new one as currentEvent
 * and sets the time since the gesture's first down.
 */
public abstract class GestureDetectorBase {
    public final Context context;
    public MotionEvent previousEvent;
    public MotionEvent currentEvent;
    public long gestureDuration;

    /** The migrator argument is not kept: detectors report through analyzeEvent's result. */
    protected GestureDetectorBase(Context context, BiometricMigrator migrator) {
        this.context = context;
    }

    /** True when the event makes the gesture this detector is named for. */
    public abstract boolean analyzeEvent(MotionEvent event);
}
