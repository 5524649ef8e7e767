// Stand-in for ARCore (the device camera of a session).
package com.google.ar.core;

import android.opengl.Matrix;

/** Tracking state, reason and pose are what a test sets; the matrices follow from the pose. */
public class Camera {
    private final Session session;
    public TrackingState trackingState = TrackingState.PAUSED;
    public TrackingFailureReason trackingFailureReason = TrackingFailureReason.NONE;
    public Pose pose = Pose.makeTranslation(0f, 0f, 0f);
    /** Vertical field of view, in degrees. */
    public float fieldOfViewY = 60f;

    Camera(Session session) {
        this.session = session;
    }

    public TrackingState getTrackingState() {
        return trackingState;
    }

    public TrackingFailureReason getTrackingFailureReason() {
        return trackingFailureReason;
    }

    public Pose getPose() {
        return pose;
    }

    /** The inverse of the camera's pose. */
    public void getViewMatrix(float[] dest, int offset) {
        float[] world = new float[16];
        pose.toMatrix(world, 0);
        Matrix.invertM(dest, offset, world, 0);
    }

    /** A perspective of the field of view over the display's aspect. */
    public void getProjectionMatrix(float[] dest, int offset, float near, float far) {
        Matrix.perspectiveM(dest, offset, fieldOfViewY,
                (float) session.viewportWidth / session.viewportHeight, near, far);
    }
}
