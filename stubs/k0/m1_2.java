// Stand-in for CameraX (registration of an observer).
package k0;

public interface m1_2 {
    void c(n1_2 observer);
}
