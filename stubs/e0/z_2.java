// Stand-in for CameraX (a CameraX instance: camera repository a, executor d, camera factory n and
// the lazily made rotation provider o).
package e0;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class z_2 {
    public final k0.q0_2 a;
    public final Executor d;
    public final Factory n;
    public final Lazy o;

    public z_2(k0.q0_2 repository, Executor executor, Factory factory, Lazy rotation) {
        this.a = repository;
        this.d = executor;
        this.n = factory;
        this.o = rotation;
    }

    public interface Factory {
        /** Shuts the factory down. */
        void f();
    }

    /** A value made on its first read, handing on to kotlin.Lazy. */
    public static final class Lazy {
        private final kotlin.Lazy<Object> lazy;

        public Lazy(Supplier<Object> initializer) {
            this.lazy = kotlin.LazyKt.lazy(initializer::get);
        }

        /** Whether the value was made. */
        public boolean a() {
            return lazy.isInitialized();
        }

        public Object getValue() {
            return lazy.getValue();
        }
    }
}
