// Stand-in for a Kotlin lambda of CameraX (a function whose result is Void).
package a1;

public interface d_2 extends de.l_2 {
}
