/*
 * Builds scheduled thread pools and thread factories that name each thread with a prefix and a
 * running counter, and keeps the platform's default thread factory for reuse.
 */
package executor;

import kotlinx.atomicfu.AtomicFU;
import kotlinx.atomicfu.AtomicInt;

import com.google.common.base.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public abstract class ExecutorFactories {
    public static final int[] offsets = {19, 16, 13, 10, 0, -2, -4, -5, -6, -8};
    public static final ThreadFactory defaultThreadFactory;

    static {
        ThreadFactory factory = Executors.defaultThreadFactory();
        defaultThreadFactory = factory;
    }

    /**
     * threads must be positive. Otherwise Preconditions.checkArgument fails with the message.
     */
    public static ScheduledExecutorService newScheduledPool(PoolThreadFactory threadFactory, int threads) {
        // For threads of 0 or below, Guava's checkArgument throws IllegalArgumentException with
        // this message, so the null return is never reached.
        if (threads > 0) {
            return Executors.newScheduledThreadPool(threads, threadFactory);
        }
        Preconditions.checkArgument(false, "Threads (" + threads + ") must be > 0");
        return null;
    }

    public static NamedThreadFactory createNamingFactory(ThreadFactory initialFactory, String namePrefix) {
        // Each call creates its own counter starting at 0, so factories number their threads
        // independently and each factory's first thread gets 01.
        AtomicInt counter = AtomicFU.atomic(0);
        return new NamedThreadFactory(initialFactory, namePrefix, counter);
    }
}
