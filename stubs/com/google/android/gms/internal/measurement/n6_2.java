// Stand-in for the Firebase Analytics measurement service (the posted task that sets a conditional user property).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Kind 0 stores the property, replacing one of the same name.
 */
public class n6_2 implements Runnable {
    private final d7_2 service;
    private final Bundle property;
    private final int kind;

    public n6_2(d7_2 service, Bundle property, int kind) {
        this.service = service;
        this.property = property;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            return;
        }
        String name = property.getString("name");
        service.conditionalUserProperties.removeIf(p -> p.getString("name", "").equals(name));
        service.conditionalUserProperties.add(new Bundle(property));
    }
}
