// Stand-in for ARCore (internal runnable that logs an analytics event).
package com.google.ar.core;

import android.os.Bundle;
import android.util.Log;

public final class h implements Runnable {
    public final String appId;
    public final String name;
    public final Bundle params;

    /**
     * owner, kind and flag select the merged runnable's role; logging the event needs none of them.
     */
    public h(Object owner, String appId, String name, Bundle params, int kind, boolean flag) {
        this.appId = appId;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        Log.i("ARCore", "Event " + name + " for " + appId + ": " + params);
    }
}
