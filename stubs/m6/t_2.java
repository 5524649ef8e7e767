// Stand-in for Play services base (method registering a held listener: the builder's register
// function, the holder, the features, whether missing features resolve, the method key).
package m6;

public class t_2 {
    public final k6.k_2 b;
    public final com.google.android.gms.common.Feature[] c;
    public final int e;

    public t_2(Object builder, k6.k_2 holder, com.google.android.gms.common.Feature[] features, boolean autoResolve, int methodKey) {
        this.b = holder;
        this.c = features;
        this.e = methodKey;
    }
}
