// Stand-in for CameraX (an observer).
package k0;

public interface n1_2 {
}
