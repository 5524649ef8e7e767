package capture;

/**
 * Collects a capture result's values as they arrive; each stays null until set.
 */
public final class CaptureResultBuilder {
    public Object timestamp;
    public Object state;
    public Object metadata;
    public Object width;
    public Object height;
    public Object rotation;
    public Object sensorOrientation;
}
