// Stand-in for ARCore (anchor: a tracked fixed pose).
package com.google.ar.core;

public class Anchor {
    private final Pose pose;
    /** Tracking until detached; a test may set it to show lost tracking. */
    public TrackingState trackingState = TrackingState.TRACKING;

    public Anchor(Pose pose) {
        this.pose = pose;
    }

    public Pose getPose() {
        return pose;
    }

    public TrackingState getTrackingState() {
        return trackingState;
    }

    public void detach() {
        trackingState = TrackingState.STOPPED;
    }
}
