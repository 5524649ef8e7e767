// Stand-in for CameraX (an observable: observers registered with their executors, current value).
package k0;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public interface v1_2 {
    void g(u1_2 observer);

    ListenableFuture j();

    void p(Executor executor, u1_2 observer);
}
