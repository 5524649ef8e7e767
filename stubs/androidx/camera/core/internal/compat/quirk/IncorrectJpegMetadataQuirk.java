// Stand-in for CameraX (device quirk IncorrectJpegMetadataQuirk).
package androidx.camera.core.internal.compat.quirk;

public class IncorrectJpegMetadataQuirk {
}
