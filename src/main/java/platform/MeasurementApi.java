/*
 * Declares the measurement operations callers reach through one interface: event logging with an
 * origin and a Bundle of parameters, conditional user properties, ad-unit exposure, screen names
 * and identifiers.
 */
package platform;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * The measurement calls the app makes: events, user properties, screens, ad exposure and ids.
 */
public interface MeasurementApi {
    long generateEventId();

    void logEvent(String origin, String name, Bundle params);

    String getCurrentScreenClass();

    void setConditionalUserProperty(Bundle properties);

    void endAdUnitExposure(String adUnitId);

    void beginAdUnitExposure(String adUnitId);

    void clearConditionalUserProperty(String name, String eventName, Bundle params);

    List getConditionalUserProperties(String origin, String name);

    int getMaxUserProperties(String origin);

    String getGmpAppId();

    String getCurrentScreenName();

    /**
     * Returns a raw Map, so callers cast its keys and values themselves.
     */
    Map getUserProperties(String origin, String name, boolean includeInternal);

    String getAppInstanceId();
}
