// Stand-in for the mobile_scanner plugin (the camera is not started).
package cb;

public class g0_2 extends RuntimeException {
}
