// Stand-in for Play services base (listener holder: a is the listener's key).
package k6;

public class k_2 {
    public final Object a;

    public k_2(m6.e key) {
        this.a = key;
    }
}
