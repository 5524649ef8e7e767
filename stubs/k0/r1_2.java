// Stand-in for CameraX (value held by an observable).
package k0;

public final class r1_2 {
    public final Object a;

    public r1_2(Object value) {
        this.a = value;
    }
}
