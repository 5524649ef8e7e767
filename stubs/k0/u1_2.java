// Stand-in for CameraX (observer of an observable).
package k0;

public interface u1_2 {
    /** New data arrived. */
    void a(Object value);
}
