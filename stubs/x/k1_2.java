// Stand-in for CameraX camera-pipe (a result the callbacks ignore).
package x;

public class k1_2 {
}
