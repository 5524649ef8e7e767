// Stand-in for CameraX (a bound camera: its control).
package a1;

public interface c_2 {
    k0.f0_2 a();
}
