// Stand-in for CameraX (lambda classes chosen by kind).
package i1;

/**
 * kind 1: an encoder's output config; b is its MediaFormat. kind 7: the resolver of a camera
 * repository's deinit future, keeping the completer in the repository b.
 */
public final class m_2 implements q1.j_2 {
    public final Object b;

    public m_2(int kind, Object target) {
        this.b = target;
    }

    @Override
    public Object l(q1.i_2 completer) {
        k0.q0_2 repository = (k0.q0_2) b;
        synchronized (repository.a) {
            repository.e = completer;
        }
        return "CameraRepository-deinit";
    }
}
