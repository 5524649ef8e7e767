// Stand-in for the Kotlin reflection API (type projection: variance a, null for a star, and type b).
package ie;

public class d_2 {
    public final e a;
    public final ee.w_2 b;

    public d_2(e variance, ee.w_2 type) {
        this.a = variance;
        this.b = type;
    }
}
