// Stand-in for the Kotlin runtime (an entry: key a, value b, and c, the entry it belongs to).
package gf;

public class b_2 {
    public final Object a;
    public final Object b;
    public final Object c;

    public b_2(Object key, Object value, Object parent) {
        this.a = key;
        this.b = value;
        this.c = parent;
    }
}
