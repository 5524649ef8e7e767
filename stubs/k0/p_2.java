// Stand-in for CameraX (a callback told of a new state by its number).
package k0;

public interface p_2 {
    void a(int state);
}
