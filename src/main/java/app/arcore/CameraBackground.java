package app.arcore;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** The camera feed's full-screen quad: its GL handles and its device and texture coordinates. */
public final class CameraBackground {
    public int textureId;
    public int program;
    public int positionAttrib;
    public int texCoordAttrib;
    /** Triangle strip over the whole screen, in device coordinates. */
    public final FloatBuffer quadCoords = buffer(new float[] {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f});
    /** The camera texture's coordinates for the same corners, filled in by ARCore. */
    public final FloatBuffer texCoords = buffer(new float[8]);

    private static FloatBuffer buffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
