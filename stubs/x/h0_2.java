// Stand-in for CameraX camera-pipe (a request the filter accepts).
package x;

public class h0_2 {
}
