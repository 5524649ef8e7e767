/*
 * Robolectric tests for AnalyticsBridge and AnalyticsCallable, run against a d7_2 instance whose
 * public fields the tests set and read directly. The first test checks which stored user
 * properties come back, by value type, name filter and underscore flag. The second posts several
 * calls and then relies on the bridge's getters to order its checks against the posted work. The
 * third builds a FirebaseAnalytics over the same kind of instance and runs callables of kinds 0
 * and 1.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.d7_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsBridgeTest {

    @Test
    public void userPropertiesKeepOnlyDoubleLongAndString() {
        d7_2 service = new d7_2();
        AnalyticsBridge bridge = new AnalyticsBridge(service);
        // With nothing stored, the result is an empty map rather than null.
        assertEquals(Collections.emptyMap(), bridge.getUserProperties("app", null, false));

        service.userProperties.putDouble("score", 1.5);
        service.userProperties.putLong("visits", 3L);
        service.userProperties.putString("tier", "gold");
        // The int, the boolean and the underscore-prefixed name are expected to be missing from
        // the next result while the last argument is false.
        service.userProperties.putInt("count", 4);
        service.userProperties.putBoolean("flag", true);
        service.userProperties.putString("_internal", "x");
        Map expected = new HashMap();
        expected.put("score", 1.5);
        expected.put("visits", 3L);
        expected.put("tier", "gold");
        assertEquals(expected, bridge.getUserProperties("app", null, false));
        // The name filter "ti" leaves only "tier" of the three kept entries.
        assertEquals(Collections.singletonMap("tier", "gold"), bridge.getUserProperties("app", "ti", false));
        // Passing true lets the underscore-prefixed name through.
        assertTrue(bridge.getUserProperties("app", null, true).containsKey("_internal"));
    }

    @Test
    public void postedCallsReachTheService() {
        d7_2 service = new d7_2();
        service.screenName = "Map";
        service.screenClass = "MapActivity";
        service.gmpAppId = "1:app";
        service.appInstanceId = "instance";
        AnalyticsBridge bridge = new AnalyticsBridge(service);
        Bundle params = new Bundle();
        bridge.logEvent("app", "open", params);
        Bundle property = new Bundle();
        property.putString("name", "plan");
        bridge.setConditionalUserProperty(property);
        // Two exposures begin and only ad1 ends, so ad2 is the one left in the exposure map.
        bridge.beginAdUnitExposure("ad1");
        bridge.beginAdUnitExposure("ad2");
        bridge.endAdUnitExposure("ad1");
        // Each getter waits for its own task, so the tasks posted before it have run.
        assertEquals("Map", bridge.getCurrentScreenName());
        assertEquals("MapActivity", bridge.getCurrentScreenClass());
        assertEquals("1:app", bridge.getGmpAppId());
        assertEquals("instance", bridge.getAppInstanceId());
        // The logged event is stored as a bundle whose "name" is the event name passed in.
        assertEquals("open", service.events.get(0).getString("name"));
        assertEquals(Collections.singleton("ad2"), service.adExposures.keySet());
        List properties = bridge.getConditionalUserProperties("app", "pl");
        assertEquals("plan", ((Bundle) properties.get(0)).getString("name"));

        // Clearing by name removes the stored property and logs the "plan_cleared" event as the
        // second event; reading the screen name again waits for the posted clear before the
        // checks.
        bridge.clearConditionalUserProperty("plan", "plan_cleared", null);
        assertEquals("Map", bridge.getCurrentScreenName());
        assertTrue(bridge.getConditionalUserProperties("app", null).isEmpty());
        assertEquals("plan_cleared", service.events.get(1).getString("name"));
        // The bridge reports a limit of 25 user properties for the app.
        assertEquals(25, bridge.getMaxUserProperties("app"));
        // Event ids come from a counter, so consecutive calls differ by one.
        long id = bridge.generateEventId();
        assertEquals(id + 1, bridge.generateEventId());
    }

    @Test
    public void callableKindsReadInstanceIdAndSessionId() throws Exception {
        d7_2 service = new d7_2();
        service.appInstanceId = "instance";
        service.sessionId = 42L;
        FirebaseAnalytics analytics = new FirebaseAnalytics(service);
        assertEquals("instance", new AnalyticsCallable(analytics, 0).call());
        assertEquals(42L, new AnalyticsCallable(analytics, 1).call());
    }
}
