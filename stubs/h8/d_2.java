// Stand-in for Play services base (registration methods: register a, unregister b).
package h8;

public class d_2 {
    public final m6.t_2 a;
    public final m6.u_2 b;

    public d_2(int kind, m6.t_2 register, m6.u_2 unregister) {
        this.a = register;
        this.b = unregister;
    }
}
