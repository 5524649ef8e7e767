// Stand-in for Firebase Analytics (the FirebaseAnalytics facade over the measurement service).
package com.google.firebase.analytics;

import com.google.android.gms.internal.measurement.d7_2;

public class FirebaseAnalytics {
    public final d7_2 a;

    public FirebaseAnalytics(d7_2 service) {
        this.a = service;
    }
}
