// Stand-in for ARCore (the ARCore APK: availability and install requests).
package com.google.ar.core;

import android.app.Activity;
import android.content.Context;

import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;

/** Reports the availability a test sets; an install request follows from it. */
public class ArCoreApk {
    private static final ArCoreApk INSTANCE = new ArCoreApk();

    public Availability availability = Availability.UNKNOWN_CHECKING;
    /** When set, checking the availability fails with it. */
    public RuntimeException failure;

    public enum Availability {
        UNKNOWN_CHECKING,
        UNSUPPORTED_DEVICE_NOT_CAPABLE,
        SUPPORTED_NOT_INSTALLED,
        SUPPORTED_APK_TOO_OLD,
        SUPPORTED_INSTALLED;

        public boolean isTransient() {
            return this == UNKNOWN_CHECKING;
        }
    }

    public enum InstallStatus {
        INSTALLED,
        INSTALL_REQUESTED
    }

    public static ArCoreApk getInstance() {
        return INSTANCE;
    }

    public Availability checkAvailability(Context context) {
        if (failure != null) {
            throw failure;
        }
        return availability;
    }

    /** Installed: INSTALLED; missing or too old: the install flow starts; otherwise unsupported. */
    public InstallStatus requestInstall(Activity activity, boolean userRequestedInstall)
            throws UnavailableDeviceNotCompatibleException {
        switch (availability) {
            case SUPPORTED_INSTALLED:
                return InstallStatus.INSTALLED;
            case SUPPORTED_NOT_INSTALLED:
            case SUPPORTED_APK_TOO_OLD:
                return InstallStatus.INSTALL_REQUESTED;
            default:
                throw new UnavailableDeviceNotCompatibleException();
        }
    }
}
