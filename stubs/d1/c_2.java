// Stand-in for CameraX (a state sent to observers).
package d1;

public class c_2 {
}
