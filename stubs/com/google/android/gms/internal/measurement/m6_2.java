// Stand-in for the Firebase Analytics measurement service (the posted task that logs an event or reads user properties).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Made with params it logs an event; made with a result holder it sends the user properties whose
 * names start with name, the internal ones (leading "_") only when asked for.
 */
public class m6_2 implements Runnable {
    private final d7_2 service;
    private final String origin;
    private final String name;
    private final Bundle params;
    private final boolean includeInternal;
    private final w5_2 result;

    public m6_2(d7_2 service, String origin, String name, Bundle params, boolean logNow) {
        this(service, origin, name, params, false, null);
    }

    public m6_2(d7_2 service, String origin, String name, boolean includeInternal, w5_2 result) {
        this(service, origin, name, null, includeInternal, result);
    }

    private m6_2(d7_2 service, String origin, String name, Bundle params, boolean includeInternal, w5_2 result) {
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.includeInternal = includeInternal;
        this.result = result;
    }

    @Override
    public void run() {
        if (result == null) {
            service.log(origin, name, params);
            return;
        }
        Bundle properties = new Bundle(service.userProperties);
        for (String key : service.userProperties.keySet()) {
            if (!((name == null || key.startsWith(name)) && (includeInternal || !key.startsWith("_")))) {
                properties.remove(key);
            }
        }
        result.send(properties);
    }
}
