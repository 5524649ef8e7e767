// Stand-in for kotlinx.coroutines (job support: completion markers and states).
package ne;

import kotlin.jvm.functions.Function2;

public final class d0_2 {
    /**
     * Returned by a completion that still waits for children.
     */
    public static final Object e = new Object();

    private d0_2() {}

    /**
     * The value of a completed state; states here are stored unwrapped.
     */
    public static Object x(Object state) {
        return state;
    }

    /**
     * runBlocking: runs the block on the dispatcher and waits for its result. A failure of the
     * block is rethrown; an interrupted wait cancels the block and throws InterruptedException.
     */
    public static Object v(Object dispatcher, Function2 block) {
        a0_2 scope = new a0_2((java.util.concurrent.Executor) dispatcher);
        java.util.concurrent.FutureTask<Object> task = new java.util.concurrent.FutureTask<>(() -> block.invoke(scope, null));
        scope.a.execute(task);
        try {
            return task.get();
        } catch (java.util.concurrent.ExecutionException e) {
            throw d0_2.<RuntimeException>rethrow(e.getCause());
        } catch (InterruptedException e) {
            task.cancel(true);
            throw d0_2.<RuntimeException>rethrow(e);
        }
    }

    /** launch: starts the block on the scope's dispatcher; the job can cancel it. */
    public static v1_2 q(a0_2 scope, Object context, Object start, Function2 block, int defaults) {
        v1_2 job = new v1_2(scope, block);
        scope.a.execute(job);
        return job;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable failure) throws T {
        throw (T) failure;
    }
}
