// Stand-in for CameraX (results of saving a capture to a file).
package g4;

public class g_2 {
}
