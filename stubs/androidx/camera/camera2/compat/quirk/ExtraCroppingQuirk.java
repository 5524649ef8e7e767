// Stand-in for CameraX (device quirk ExtraCroppingQuirk).
package androidx.camera.camera2.compat.quirk;

public class ExtraCroppingQuirk {
}
