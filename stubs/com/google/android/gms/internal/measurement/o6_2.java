// Stand-in for the Firebase Analytics measurement service (the posted task that clears a conditional user property).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Removes the property of that name and logs the clearing event when one is named.
 */
public class o6_2 implements Runnable {
    private final d7_2 service;
    private final String name;
    private final String eventName;
    private final Bundle params;

    public o6_2(d7_2 service, String name, String eventName, Bundle params) {
        this.service = service;
        this.name = name;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public void run() {
        service.conditionalUserProperties.removeIf(p -> p.getString("name", "").equals(name));
        if (eventName != null) {
            service.log("app", eventName, params);
        }
    }
}
