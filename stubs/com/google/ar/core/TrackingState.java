// Stand-in for ARCore (tracking state).
package com.google.ar.core;

public enum TrackingState {
    TRACKING,
    PAUSED,
    STOPPED
}
