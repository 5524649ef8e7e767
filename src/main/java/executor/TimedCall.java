package executor;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The body CoroutineBridge.runBlockingOrNull runs on its dispatcher: the block runs on the
 * bridge's blocking executor and is waited for at most timeout milliseconds. A late block is
 * cancelled and ne.z1_2 is thrown; a failure of the block is rethrown.
 */
public final class TimedCall implements Function2 {
    private final CoroutineBridge bridge;
    private final Function1 block;
    private final long timeout;

    public TimedCall(CoroutineBridge bridge, Function1 block, long timeout, Object continuation) {
        this.bridge = bridge;
        this.block = block;
        this.timeout = timeout;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        FutureTask<Object> call = new FutureTask<>(() -> block.invoke(continuation));
        bridge.blockingExecutor.execute(call);
        try {
            return call.get(timeout, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            call.cancel(true);
            throw new ne.z1_2("Timed out waiting for " + timeout + " ms", call);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (InterruptedException e) {
            call.cancel(true);
            Thread.currentThread().interrupt();
            throw new java.util.concurrent.CancellationException("Interrupted");
        }
    }
}
