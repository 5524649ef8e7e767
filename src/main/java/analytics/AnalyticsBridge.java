/*
 * Adapts every MeasurementApi call onto the internal measurement object held in `service`. Calls
 * that only send data wrap their arguments in a task object (m6_2, n6_2, o6_2 or p6_2) and hand it
 * to service.b. Read calls create a w5_2 result holder, pass it into a v6_2 or m6_2 task together
 * with the same service, submit that task, and then block on result.c or result.d with a fixed
 * wait limit before returning. A few calls go straight to a method of service and return its
 * result.
 */
package analytics;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.d7_2;
import com.google.android.gms.internal.measurement.m6_2;
import com.google.android.gms.internal.measurement.n6_2;
import com.google.android.gms.internal.measurement.o6_2;
import com.google.android.gms.internal.measurement.p6_2;
import com.google.android.gms.internal.measurement.v6_2;
import com.google.android.gms.internal.measurement.w5_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import platform.MeasurementApi;

public final class AnalyticsBridge
implements MeasurementApi {
    /**
     * Every task built below also receives this same instance, so the task and the object that
     * runs it both point at one service.
     */
    public final d7_2 service;

    public AnalyticsBridge(d7_2 service) {
        this.service = service;
    }

    @Override
    public final long generateEventId() {
        return this.service.f();
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        // The trailing true is passed unchanged into the task; the other m6_2 constructor, used by
        // getUserProperties, instead takes a boolean plus a result holder.
        this.service.b(new m6_2(this.service, origin, name, params, true));
    }

    @Override
    public final String getCurrentScreenClass() {
        w5_2 result = new w5_2();
        // Each read call passes v6_2 a different int (0, 1, 3 or 4 in this class) along with its
        // own fresh result holder; result.c then waits, up to the given limit, for the value that
        // task stores.
        this.service.b(new v6_2(this.service, result, 4, false));
        return result.c(500L);
    }

    @Override
    public final void setConditionalUserProperty(Bundle properties) {
        this.service.b(new n6_2(this.service, properties, 0));
    }

    @Override
    public final void endAdUnitExposure(String adUnitId) {
        this.service.b(new p6_2(this.service, adUnitId, 2));
    }

    @Override
    public final void beginAdUnitExposure(String adUnitId) {
        this.service.b(new p6_2(this.service, adUnitId, 1));
    }

    @Override
    public final void clearConditionalUserProperty(String name, String eventName, Bundle params) {
        this.service.b(new o6_2(this.service, name, eventName, params));
    }

    @Override
    public final List getConditionalUserProperties(String origin, String name) {
        return this.service.e(origin, name);
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        return this.service.a(origin);
    }

    @Override
    public final String getGmpAppId() {
        w5_2 result = new w5_2();
        this.service.b(new v6_2(this.service, result, 1));
        // This read waits with a limit of 50, where the other string reads wait with 500.
        return result.c(50L);
    }

    @Override
    public final String getCurrentScreenName() {
        w5_2 result = new w5_2();
        this.service.b(new v6_2(this.service, result, 0));
        return result.c(500L);
    }

    @Override
    public final Map getUserProperties(String origin, String name, boolean includeInternal) {
        w5_2 result = new w5_2();
        this.service.b(new m6_2(this.service, origin, name, includeInternal, result));
        // result.d waits with a limit of 5000 and yields a bundle; a null or empty bundle leads to
        // Collections.emptyMap(), which is immutable.
        BaseBundle bundle = result.d(5000L);
        if (bundle != null && bundle.size() != 0) {
            HashMap hashMap = new HashMap(bundle.size());
            Iterator iterator = bundle.keySet().iterator();
            while (iterator.hasNext()) {
                Object key = iterator.next();
                Object value = bundle.get((String)key);
                // only Double, Long and String values are copied
                if (!(value instanceof Double) && !(value instanceof Long) && !(value instanceof String)) continue;
                // Values of any other type are dropped, so the map can hold fewer entries than the
                // bundle: {a: 1L, b: true} becomes {a: 1L}.
                hashMap.put(key, value);
            }
            return hashMap;
        }
        return Collections.emptyMap();
    }

    @Override
    public final String getAppInstanceId() {
        w5_2 result = new w5_2();
        this.service.b(new v6_2(this.service, result, 3, false));
        return result.c(500L);
    }
}
