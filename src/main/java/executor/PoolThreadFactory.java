package executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Threads for the scheduled pools: named prefix-1, prefix-2, ..., each running its tasks at the
 * Android thread priority that ExecutorFactories.offsets gives for the Java priority (1 to 10).
 */
public final class PoolThreadFactory implements ThreadFactory {
    private final String namePrefix;
    private final int priority;
    private final AtomicInteger count = new AtomicInteger();

    public PoolThreadFactory(String namePrefix, int priority) {
        this.namePrefix = namePrefix;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = ExecutorFactories.defaultThreadFactory.newThread(
                new DelegatingRunnable(ExecutorFactories.offsets[priority - 1], runnable));
        thread.setName(namePrefix + "-" + count.incrementAndGet());
        return thread;
    }
}
