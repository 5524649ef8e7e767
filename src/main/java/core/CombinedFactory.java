package core;

import android.app.Application;
import android.os.Looper;

import cache.CachePolicy;

import inject.ValueProvider;

import timing.TimeSource;

/**
 * Builds a value from three dependencies: kind 0 the Scheduler (looper, application, time
 * source), kind 1 the Repository (timeout, API version, cache policy).
 */
public final class CombinedFactory implements ValueProvider {
    public final ValueProvider first;
    public final ValueProvider second;
    public final ValueProvider third;
    public final int kind;

    public CombinedFactory(ValueProvider first, ValueProvider second, ValueProvider third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 0) {
            return new Scheduler((Looper) first.get(), (Application) second.get(), (TimeSource) third.get());
        }
        return new Repository((Long) first.get(), (Integer) second.get(), (CachePolicy) third.get());
    }
}
