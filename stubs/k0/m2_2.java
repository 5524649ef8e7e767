// Stand-in for CameraX (an observer of an observable, called on its executor while active).
package k0;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * a(version) hands the observer the observable's current value on the executor, once per newer
 * version; after c is cleared nothing more is delivered.
 */
public class m2_2 {
    public final AtomicBoolean c = new AtomicBoolean(true);
    private final AtomicReference state;
    private final Executor executor;
    private final u1_2 observer;
    private int latestVersion = -1;

    public m2_2(AtomicReference state, Executor executor, u1_2 observer) {
        this.state = state;
        this.executor = executor;
        this.observer = observer;
    }

    public void a(int version) {
        synchronized (this) {
            if (!c.get() || version <= latestVersion) {
                return;
            }
            latestVersion = version;
        }
        executor.execute(() -> {
            if (c.get()) {
                observer.a(state.get());
            }
        });
    }
}
