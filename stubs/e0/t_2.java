// Stand-in for CameraX (key carrying an id; keys compare by identity).
package e0;

public class t_2 {
    public final String a;

    public t_2(String id) {
        this.a = id;
    }
}
