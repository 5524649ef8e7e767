// Stand-in for the geolocator plugin (a pending location settings check and its method result b).
package jb;

public class k_2 {
    public final Object b;

    public k_2(Object result) {
        this.b = result;
    }
}
