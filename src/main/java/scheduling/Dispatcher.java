package scheduling;

import java.util.concurrent.Executor;

/**
 * Dispatches the graph's work to an executor.
 */
public final class Dispatcher {
    public final Executor executor;

    public Dispatcher(Executor executor) {
        this.executor = executor;
    }
}
