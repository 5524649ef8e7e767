// Stand-in for ARCore (internal runnable that logs an analytics event).
package com.google.ar.core;

import android.os.Bundle;
import android.util.Log;

public final class h implements Runnable {
    public final Object owner;
    public final String appId;
    public final String name;
    public final Bundle params;
    public final int kind;
    public final boolean flag;

    public h(Object owner, String appId, String name, Bundle params, int kind, boolean flag) {
        this.owner = owner;
        this.appId = appId;
        this.name = name;
        this.params = params;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        Log.i("ARCore", "Event " + name + " for " + appId + ": " + params);
    }
}
