// Stand-in for CameraX (image capture exception).
package e0;

public class c1_2 extends Exception {
    public c1_2(String message) {
        super(message);
    }
}
