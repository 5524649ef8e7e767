// Stand-in for CameraX (owner of a tracker of keys in use).
package k0;

public class m0_2 {
    public final a1.g_2 a;

    public m0_2(a1.g_2 tracker) {
        this.a = tracker;
    }
}
