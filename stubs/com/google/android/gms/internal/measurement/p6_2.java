// Stand-in for the Firebase Analytics measurement service (the posted task that begins or ends an ad unit's exposure).
package com.google.android.gms.internal.measurement;

import android.os.SystemClock;

/**
 * Code 1 begins the exposure, code 2 ends it.
 */
public class p6_2 implements Runnable {
    private final d7_2 service;
    private final String adUnitId;
    private final int code;

    public p6_2(d7_2 service, String adUnitId, int code) {
        this.service = service;
        this.adUnitId = adUnitId;
        this.code = code;
    }

    @Override
    public void run() {
        synchronized (service.adExposures) {
            if (code == 1) {
                service.adExposures.put(adUnitId, SystemClock.elapsedRealtime());
            } else {
                service.adExposures.remove(adUnitId);
            }
        }
    }
}
