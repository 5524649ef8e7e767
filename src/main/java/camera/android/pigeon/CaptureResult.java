/*
 * Immutable snapshot of seven capture fields copied from a CaptureResultBuilder.
 */
package camera.android.pigeon;

import capture.CaptureResultBuilder;

public final class CaptureResult {
    public final Long timestamp;
    public final CaptureState state;
    public final CaptureMetadata metadata;
    public final Integer width;
    public final Integer height;
    public final Integer rotation;
    public final Integer sensorOrientation;

    /**
     * Each field is cast from the builder's value; a null copies through, while a value of another
     * type throws ClassCastException.
     */
    public CaptureResult(CaptureResultBuilder builder) {
        this.timestamp = (Long) builder.timestamp;
        this.state = (CaptureState) builder.state;
        this.metadata = (CaptureMetadata) builder.metadata;
        this.width = (Integer) builder.width;
        this.height = (Integer) builder.height;
        this.rotation = (Integer) builder.rotation;
        this.sensorOrientation = (Integer) builder.sensorOrientation;
    }
}
