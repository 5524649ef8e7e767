// Stand-in for the Firebase Analytics measurement service (the holder a posted task hands its result to).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Waits up to a timeout for the bundle a task sends; a single value travels under the key "r".
 */
public class w5_2 {
    private final CountDownLatch sent = new CountDownLatch(1);
    private volatile Bundle bundle;

    void send(Bundle result) {
        bundle = result;
        sent.countDown();
    }

    void send(Object value) {
        Bundle result = new Bundle();
        if (value instanceof Long) {
            result.putLong("r", (Long) value);
        } else {
            result.putString("r", (String) value);
        }
        send(result);
    }

    /** The bundle, or null when none came within the timeout. */
    public Bundle d(long timeoutMillis) {
        try {
            sent.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return bundle;
    }

    public String c(long timeoutMillis) {
        return (String) F(d(timeoutMillis), String.class);
    }

    public static Object F(Bundle bundle, Class type) {
        Object value = bundle == null ? null : bundle.get("r");
        return value == null ? null : type.cast(value);
    }
}
