/*
 * Recognises a one-finger tap. The finger must lift before the long-press timeout and stay within
 * the scaled touch slop of where it went down.
 */
package app.biometric.migration;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/** A one-finger tap: lifted before a long press, within the touch slop of where it went down. */
public class TapDetector extends GestureDetectorBase {
    /**
     * The position of the first finger at ACTION_DOWN, measured against the position where it
     * lifts.
     */
    private float downX;
    private float downY;
    /**
     * Cleared when any second finger goes down, so a gesture that once had two fingers never
     * counts as a tap.
     */
    private boolean singleFinger;

    public TapDetector(Context context, BiometricMigrator migrator) {
        super(context, migrator);
    }

    @Override
    public boolean analyzeEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                singleFinger = true;
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
                singleFinger = false;
                return false;
            case MotionEvent.ACTION_UP:
                // gestureDuration is set by the migrator before this call. Example: with a slop of
                // 8 px, lifting 5 px from the down point within the timeout is a tap.
                return singleFinger && gestureDuration < ViewConfiguration.getLongPressTimeout()
                        && Math.hypot(event.getX() - downX, event.getY() - downY)
                                <= ViewConfiguration.get(context).getScaledTouchSlop();
            default:
                return false;
        }
    }
}
