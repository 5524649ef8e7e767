// Stand-in for Play services location (settings states: GPS usable a, network usable b).
package i7;

public class g_2 {
    public final boolean a;
    public final boolean b;

    public g_2(boolean gpsUsable, boolean networkUsable) {
        this.a = gpsUsable;
        this.b = networkUsable;
    }
}
