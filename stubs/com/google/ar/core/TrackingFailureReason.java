// Stand-in for ARCore (why the camera is not tracking).
package com.google.ar.core;

public enum TrackingFailureReason {
    NONE,
    INSUFFICIENT_LIGHT
}
