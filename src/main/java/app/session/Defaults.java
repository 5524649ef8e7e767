package app.session;

import app.tasks.Scheduler;

public final class Defaults {
    private Defaults() {
    }

    /** Runs each Runnable block on the calling thread. */
    public static final Scheduler EXECUTOR = block -> {
        ((Runnable) block).run();
        return null;
    };
}
