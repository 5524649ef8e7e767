// Stand-in for CameraX (a request for a surface of the resolution b).
package e0;

import android.util.Size;
import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public class h2_2 {
    public final Size b;
    public Surface surface;
    private Executor executor;
    private Consumer<Object> onDone;

    public h2_2(Size resolution) {
        this.b = resolution;
    }

    /** Hands over the surface; onDone runs on the executor once the camera is done with it. */
    public void a(Surface provided, Executor doneExecutor, Consumer<Object> done) {
        this.surface = provided;
        this.executor = doneExecutor;
        this.onDone = done;
    }

    /** The camera is done with the surface. */
    public void finish(Object result) {
        executor.execute(() -> onDone.accept(result));
    }
}
