/*
 * Exposes the Play services client library's version code as a constant, with no instances.
 */
package playservices;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class ServiceVersions {
    public static final int REQUIRED_VERSION = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    private ServiceVersions() {
    }
}
