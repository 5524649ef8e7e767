package camera;

import android.os.Handler;
import java.util.concurrent.Executor;
import kotlinx.coroutines.CoroutineDispatcher;

/** Where camera work runs: slow reads on backgroundDispatcher, camera callbacks on executor or handler. */
public final class Threads {
    public final CoroutineDispatcher backgroundDispatcher;
    public final Handler handler;
    public final Executor executor;

    public Threads(CoroutineDispatcher backgroundDispatcher, Handler handler, Executor executor) {
        this.backgroundDispatcher = backgroundDispatcher;
        this.handler = handler;
        this.executor = executor;
    }
}
