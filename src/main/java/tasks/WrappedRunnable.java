package tasks;

import executor.DelegatingRunnable;

/**
 * DelegatingRunnable's priority role under the name the thread factory uses: runs task after
 * giving the thread that runs it the Android thread priority passed in.
 */
public final class WrappedRunnable implements Runnable {
    public final Runnable delegate;

    public WrappedRunnable(int priority, Runnable task) {
        this.delegate = new DelegatingRunnable(priority, task);
    }

    @Override
    public final void run() {
        delegate.run();
    }
}
