// Stand-in for ARCore (a detected plane).
package com.google.ar.core;

import android.opengl.Matrix;

/** A rectangle of extents around its center pose; the center pose's y axis is its normal. */
public class Plane implements Trackable {
    public enum Type {
        HORIZONTAL_UPWARD_FACING
    }

    private final Type type;
    private final Pose centerPose;
    private final float extentX;
    private final float extentZ;
    public TrackingState trackingState = TrackingState.TRACKING;
    public Plane subsumedBy;

    public Plane(Type type, Pose centerPose, float extentX, float extentZ) {
        this.type = type;
        this.centerPose = centerPose;
        this.extentX = extentX;
        this.extentZ = extentZ;
    }

    public Type getType() {
        return type;
    }

    public Pose getCenterPose() {
        return centerPose;
    }

    public TrackingState getTrackingState() {
        return trackingState;
    }

    public Plane getSubsumedBy() {
        return subsumedBy;
    }

    /** Whether the pose lies within the extents, measured in the plane's own axes. */
    public boolean isPoseInPolygon(Pose pose) {
        float[] center = new float[16];
        float[] inverse = new float[16];
        centerPose.toMatrix(center, 0);
        Matrix.invertM(inverse, 0, center, 0);
        float[] local = new float[4];
        Matrix.multiplyMV(local, 0, inverse, 0, new float[] {pose.tx(), pose.ty(), pose.tz(), 1f}, 0);
        return Math.abs(local[0]) <= extentX / 2 && Math.abs(local[2]) <= extentZ / 2;
    }
}
