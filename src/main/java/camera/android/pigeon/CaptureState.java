package camera.android.pigeon;

/**
 * The state a capture result reports.
 */
public class CaptureState {}
