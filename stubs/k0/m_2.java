// Stand-in for CameraX (the state of an observable that failed: its error).
package k0;

public class m_2 {
    public final Throwable a;

    public m_2(Throwable error) {
        this.a = error;
    }
}
