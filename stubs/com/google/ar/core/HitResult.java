// Stand-in for ARCore (one intersection of a hit-test ray).
package com.google.ar.core;

public class HitResult {
    private final Trackable trackable;
    private final Pose hitPose;
    private final float distance;

    public HitResult(Trackable trackable, Pose hitPose, float distance) {
        this.trackable = trackable;
        this.hitPose = hitPose;
        this.distance = distance;
    }

    public Trackable getTrackable() {
        return trackable;
    }

    public Pose getHitPose() {
        return hitPose;
    }

    /** Distance from the ray's origin to the hit, in meters. */
    public float getDistance() {
        return distance;
    }

    public Anchor createAnchor() {
        return new Anchor(hitPose);
    }
}
