// Stand-in for CameraX (camera control).
package k0;

public interface f0_2 {
}
