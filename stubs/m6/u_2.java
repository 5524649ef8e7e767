// Stand-in for Play services base (method unregistering the listener under key c).
package m6;

public class u_2 {
    public final e c;

    public u_2(int kind, Object builder, e key) {
        this.c = key;
    }
}
