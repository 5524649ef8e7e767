/*
 * Creates threads through Executors.defaultThreadFactory, wrapping each runnable in a
 * WrappedRunnable with mode 2 before the thread is made.
 */
package concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import tasks.WrappedRunnable;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = this.defaultFactory.newThread(new WrappedRunnable(2, runnable));
        // Every thread from this factory gets the same name.
        thread.setName(this.name);
        return thread;
    }
}
