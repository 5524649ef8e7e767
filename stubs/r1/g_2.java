// Stand-in for CameraX (a media entry ordered by its number b).
package r1;

public class g_2 {
    public final int b;

    public g_2(int number) {
        this.b = number;
    }
}
