package core;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;

import inject.ValueProvider;

import source.ContextSource;

import wiring.WiringModule;

/**
 * Builds a value from one dependency, through the module where one is given. The kind selects
 * the value: 1 preferences, 2 shared store, 3 cache policy, 4 cache, 5 app state, 6 logging
 * dispatcher, 7 database, 8 scheduler looper, 9 preference file, 10 resources.
 */
public final class LinkedFactory implements ValueProvider {
    public final WiringModule module;
    public final ValueProvider dependency;
    public final int kind;

    public LinkedFactory(ValueProvider dependency, int kind) {
        this(null, dependency, kind);
    }

    public LinkedFactory(WiringModule module, ValueProvider dependency, int kind) {
        this.module = module;
        this.dependency = dependency;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Object input = dependency.get();
        switch (kind) {
            case 1:
                return new Preferences((SharedPreferences) input);
            case 2:
                return new SharedStore((Application) input);
            case 3:
                return module.cachePolicy((Cache) input);
            case 4:
                return module.cache((ContextSource) input);
            case 5:
                return module.appState((Handler) input);
            case 6:
                return module.dispatcher((Application) input);
            case 7:
                return module.database((String) input);
            case 8:
                return module.schedulerLooper((Application) input);
            case 9:
                return module.preferences((Application) input);
            default:
                return module.resources((Application) input);
        }
    }
}
