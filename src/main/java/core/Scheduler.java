package core;

import android.app.Application;
import android.os.Looper;

import timing.TimeSource;

/**
 * Schedules the app's work on a looper, timed by the time source.
 */
public final class Scheduler {
    public final Looper looper;
    public final Application application;
    public final TimeSource time;

    public Scheduler(Looper looper, Application application, TimeSource time) {
        this.looper = looper;
        this.application = application;
        this.time = time;
    }
}
