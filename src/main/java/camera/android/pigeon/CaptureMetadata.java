package camera.android.pigeon;

/**
 * The metadata a capture result carries.
 */
public class CaptureMetadata {}
