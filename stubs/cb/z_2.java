// Stand-in for the mobile_scanner plugin (the scanner and its camera k).
package cb;

public class z_2 {
    public final t_2 k;

    public z_2(t_2 camera) {
        this.k = camera;
    }
}
