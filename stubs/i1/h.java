// Stand-in for CameraX video (encoded data from an encoder).
package i1;

public class h {
}
