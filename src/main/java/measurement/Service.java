package measurement;

import java.util.concurrent.Executor;

/** Runs measurement work on its scheduler; controller may be absent. */
public class Service {
    public final Controller controller;
    private final Executor scheduler;

    public Service(Controller controller, Executor scheduler) {
        this.controller = controller;
        this.scheduler = scheduler;
    }

    public Executor getScheduler() {
        return scheduler;
    }
}
