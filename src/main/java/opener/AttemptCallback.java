package opener;

import camera.DeviceMetadata;

/** Told how an open attempt ended and how long it took since it was requested. */
public interface AttemptCallback {
    void onAttemptFinished(DeviceMetadata metadata, int attemptNumber, long durationMillis, boolean opened);
}
