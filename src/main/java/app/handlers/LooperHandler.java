/*
 * Adapts a Handler to Executor: execute posts each task to the looper's message queue, so it runs
 * later on that thread.
 */
package app.handlers;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs each task on the looper's thread.
 */
public final class LooperHandler extends Handler implements Executor {
    public LooperHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void execute(Runnable task) {
        post(task);
    }
}
