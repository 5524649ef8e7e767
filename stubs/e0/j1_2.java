// Stand-in for CameraX (image proxy).
package e0;

public interface j1_2 extends AutoCloseable {
    @Override
    void close();
}
