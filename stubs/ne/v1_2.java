// Stand-in for kotlinx.coroutines (the job of a launched coroutine).
package ne;

import java.util.concurrent.CancellationException;
import java.util.concurrent.FutureTask;

import kotlin.jvm.functions.Function2;

/**
 * Runs its block once and then ends; cancelling before the start skips the block, cancelling
 * while it runs interrupts it.
 */
public class v1_2 extends o1_2 implements Runnable {
    private final FutureTask<Object> task;

    public v1_2(a0_2 scope, Function2 block) {
        this.task = new FutureTask<>(() -> block.invoke(scope, this));
    }

    @Override
    public void run() {
        task.run();
        Throwable failure = null;
        try {
            task.get();
        } catch (CancellationException e) {
            return;
        } catch (Exception e) {
            failure = e.getCause();
        }
        complete(failure);
    }

    @Override
    public void d(CancellationException reason) {
        task.cancel(true);
        super.d(reason);
    }
}
