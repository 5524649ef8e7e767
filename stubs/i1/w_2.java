// Stand-in for CameraX video (states of the media codec encoder, in the order callers switch on).
package i1;

/** Ordinals 1 to 6 are the running states; 0 (not started), 7 (failed) and 8 (released) are not. */
public enum w_2 {
    IDLE,
    RUNNING,
    PAUSED,
    STOPPING,
    STARTING,
    STARTING_PAUSED,
    RELEASING,
    FAILED,
    RELEASED
}
