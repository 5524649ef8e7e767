// Stand-in for a Play services API client (its pending value f and the call h that takes it).
package g4;

public abstract class d_2 {
    public Object f;

    public abstract void h(Object value);
}
