/*
 * Wraps another ThreadFactory and renames each thread it makes to a prefix followed by a shared
 * counter.
 */
package executor;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final String namePrefix;
    public final kotlinx.atomicfu.AtomicInt counter;

    public NamedThreadFactory(ThreadFactory threadFactory, String namePrefix, kotlinx.atomicfu.AtomicInt counter) {
        this.delegate = threadFactory;
        this.namePrefix = namePrefix;
        this.counter = counter;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.delegate.newThread(runnable);
        // The counter is incremented before use and left-padded to two digits. The first thread is
        // prefix01 and the twelfth is prefix12; padStart never truncates, so the hundredth is
        // prefix100.
        newThread.setName(this.namePrefix + kotlin.text.StringsKt.padStart(String.valueOf(this.counter.incrementAndGet()), 2, '0'));
        return newThread;
    }
}
