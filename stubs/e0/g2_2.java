// Stand-in for CameraX (surface provider of a preview).
package e0;

public interface g2_2 {
    void b(h2_2 request);
}
