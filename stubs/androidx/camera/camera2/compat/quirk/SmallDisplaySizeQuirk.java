// Stand-in for CameraX (device quirk SmallDisplaySizeQuirk).
package androidx.camera.camera2.compat.quirk;

public class SmallDisplaySizeQuirk {
}
