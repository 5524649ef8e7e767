package config;

import android.content.Context;

/** A feature provider that works from a context alone (mode 1: the services were not available). */
public class ContextProvider {
    public final Context context;
    public final int mode;

    public ContextProvider(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }
}
