// Stand-in for the mobile_scanner plugin (the scanner's camera: i is the bound camera, null until
// started).
package cb;

public class t_2 {
    public a1.c_2 i;
}
