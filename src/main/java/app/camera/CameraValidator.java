/*
 * Bundles several separate roles that share two fields: a target object kept in cameraFacings and
 * a boolean flag, with each constructor choosing which role an instance plays. In the camera role,
 * the Context constructor records which lens facings the device reports. validate and
 * shouldFilterCameras then check camera lists against the default back and front selectors. In the
 * install and key-event roles, the flag works as a latch: once set, it stops later results from
 * being delivered. releaseTask uses the flag as a guard around task.release, and the write methods
 * forward values to a cf_2 target. Each method casts cameraFacings to the type its role expects,
 * so calling a method from another role throws ClassCastException.
 */
package app.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;

import com.google.android.gms.internal.measurement.cf_2;
import com.google.ar.core.InstallActivity;
import com.google.ar.core.exceptions.FatalException;
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException;
import com.google.ar.core.m0_2;

import app.core.Logger;

import app.cameracore.CameraSelector;
import app.cameracore.CameraSpec;

import app.input.KeyEventTarget;

import app.keys.KeyEventCallback;

import app.camerainternal.CameraFacings;
import app.camerainternal.CameraInfo;
import app.camerainternal.CameraList;
import app.camerainternal.CameraValidationException;

import app.tasks.Task;

import app.collections.CollectionUtils;
import app.collections.Sets;

import app.util.Checks;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class CameraValidator {
    // The flag and the target object are shared by the different roles of this class.
    public boolean isVirtualDevice;
    /**
     * Holds a CameraFacings, InstallActivity, KeyEventCallback, Handler or cf_2, depending on the
     * constructor and role. Every method casts it to the one type it needs.
     */
    public Object cameraFacings;

    public CameraValidator(Context context, CameraSelector cameraSelector) {
        super();
        int sdkInt = Build.VERSION.SDK_INT;
        // Context.getDeviceId exists only from API 34, so the SDK check must short-circuit before
        // that call on older releases.
        this.isVirtualDevice = sdkInt >= 34 && context.getDeviceId() != 0;
        PackageManager packageManager = context.getPackageManager();
        // A null selector leaves both facings eligible. Otherwise a lens facing of 1 keeps only
        // the back check and 0 keeps only the front check. For example, facing 0 with both
        // features present gives backAvailable false and frontAvailable true, and any other facing
        // value disables both.
        Integer lensFacing = cameraSelector != null ? cameraSelector.getLensFacing() : null;
        boolean hasBackFeature = packageManager.hasSystemFeature("android.hardware.camera");
        boolean hasFrontFeature = packageManager.hasSystemFeature("android.hardware.camera.front");
        boolean backAvailable = hasBackFeature && (lensFacing == null || lensFacing.intValue() == 1);
        boolean frontAvailable = hasFrontFeature && (lensFacing == null || lensFacing.intValue() == 0);
        this.cameraFacings = new CameraFacings(backAvailable, frontAvailable);
    }

    /**
     * Write role: wraps the cf_2 target used by the write methods and starts with the flag set.
     */
    public CameraValidator(cf_2 writer) {
        this.cameraFacings = writer;
        this.isVirtualDevice = true;
    }

    /**
     * Generic role for InstallActivity, KeyEventCallback or Handler targets. The flag starts
     * cleared so the first result or release goes through.
     */
    public CameraValidator(Object target) {
        this.cameraFacings = target;
        this.isVirtualDevice = false;
    }

    public CameraValidator() {}

    /**
     * Treats an IllegalArgumentException from filter as no match and any normal return as a match.
     * It hands filter a copy, so the caller's set is left unchanged.
     */
    public static boolean canSelect(Set cameras, CameraSelector cameraSelector) {
        try {
            cameraSelector.filter(new LinkedHashSet(cameras));
            return true;
        }
        catch(IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Ordinal 0 goes to f but returns before the flag is set, so later statuses still arrive. Any
     * other ordinal, including unknown ones via default, closes the latch, so later calls return
     * at once.
     */
    public void onInstallStatus(m0_2 status) {
        InstallActivity installActivity = (InstallActivity)this.cameraFacings;
        // Locks on the activity so the flag check and update cannot interleave with
        // onInstallFailed running on another thread for the same target.
        synchronized(installActivity) {
            if(this.isVirtualDevice) {
                return;
            }

            installActivity.f(status);
            switch(status.ordinal()) {
                case 0: {
                    return;
                }
                case 1: {
                    // Ordinal 1 passes a user-declined exception to c. Ordinal 2 passes null after
                    // first calling e, but only when g returns false and the static d flag is set.
                    installActivity.c(new UnavailableUserDeclinedInstallationException());
                    break;
                }
                case 2: {
                    if(!installActivity.g() && com.google.ar.core.b0_2.m.d) {
                        installActivity.e();
                    }

                    installActivity.c(null);
                    break;
                }
                default: {
                    break;
                }
            }

            this.isVirtualDevice = true;
        }
    }

    /**
     * Sets the latch before reporting, so any later onInstallStatus or onInstallFailed is ignored.
     * It then passes CANCELLED to f and the exception to c.
     */
    public void onInstallFailed(FatalException exception) {
        InstallActivity installActivity = (InstallActivity)this.cameraFacings;
        synchronized(installActivity) {
            if(this.isVirtualDevice) {
                return;
            }

            this.isVirtualDevice = true;
            installActivity.f(m0_2.CANCELLED);
            installActivity.c(exception);
        }
    }

    /**
     * Returns true only when removing the given specs takes away a facing that is marked available
     * and could be selected in the full list. For example, with backAvailable true, if the full
     * set passes DEFAULT_BACK_CAMERA but the set without the removed ids does not, the result is
     * true. With neither facing available it returns false without scanning.
     */
    public boolean shouldFilterCameras(LinkedHashSet cameras, Set removedSpecs) {
        CameraFacings cameraFacings = (CameraFacings)this.cameraFacings;
        if(this.isVirtualDevice) {
            return false;
        }

        boolean backAvailable = cameraFacings.backAvailable;
        boolean frontAvailable = cameraFacings.frontAvailable;
        if(!backAvailable) {
            if(!frontAvailable) {
                return false;
            }
        }

        boolean hadBack = CameraValidator.canSelect(cameras, CameraSelector.DEFAULT_BACK_CAMERA);
        boolean hadFront = CameraValidator.canSelect(cameras, CameraSelector.DEFAULT_FRONT_CAMERA);
        // Gathers the removed specs' ids into a set so each camera's identity id is checked with
        // one lookup.
        ArrayList removedIds = new ArrayList(CollectionUtils.initialCapacity(removedSpecs, 10));
        for(Object spec: removedSpecs) {
            removedIds.add(((CameraSpec)spec).getId());
        }

        Set removedIdSet = Sets.toSet(removedIds);
        ArrayList remaining = new ArrayList();
        for(Object camera: cameras) {
            if(!removedIdSet.contains(((CameraInfo)camera).getIdentity().getId())) {
                remaining.add(camera);
            }
        }

        Set remainingSet = Sets.toSet(remaining);
        boolean hasBack = CameraValidator.canSelect(remainingSet, CameraSelector.DEFAULT_BACK_CAMERA);
        boolean hasFront = CameraValidator.canSelect(remainingSet, CameraSelector.DEFAULT_FRONT_CAMERA);
        // A facing counts only if it was selectable before removal and is not after, so a facing
        // already missing from the full list never triggers filtering.
        return backAvailable && hadBack && !hasBack || frontAvailable && hadFront && !hasFront;
    }

    public void reset() {
        this.isVirtualDevice = false;
    }

    /**
     * Each callback object may report once: a second call on the same instance reaches failState.
     * The shared pending counter drops by one per report.
     */
    public void onKeyEventHandled(boolean handled) {
        if(!this.isVirtualDevice) {
            this.isVirtualDevice = true;
            KeyEventCallback callback = (KeyEventCallback)this.cameraFacings;
            int pending = --callback.pendingCount;
            // The non-short-circuit OR folds this result into the shared handled flag, so any
            // earlier true stays true.
            boolean anyHandled = callback.handled = handled | callback.handled;
            // Only the last callback re-dispatches an event nobody handled.
            if(pending == 0 && !anyHandled) {
                ((KeyEventTarget)callback.target).handleKeyEvent((KeyEvent)callback.event);
            }
            return;
        }
        Checks.failState("The onKeyEventHandledCallback should be called exactly once.");
    }

    /**
     * Widens the byte to long and passes its decimal text to c, so a byte of -5 is written as
     * "-5". Short and int follow the same path.
     */
    public void writeByte(byte value) {
        ((cf_2)this.cameraFacings).c(String.valueOf((long)value));
    }

    /**
     * Writes the char itself rather than its numeric text. f is called with the current position b
     * and 1, then the char is stored at c[b] and b advances by one.
     */
    public void writeChar(char value) {
        cf_2 writer = (cf_2)this.cameraFacings;
        writer.f(writer.b, 1);
        writer.c[writer.b++] = value;
    }

    public void writeInt(int value) {
        ((cf_2)this.cameraFacings).c(String.valueOf((long)value));
    }

    public void writeLong(long value) {
        ((cf_2)this.cameraFacings).c(String.valueOf(value));
    }

    public void writeShort(short value) {
        ((cf_2)this.cameraFacings).c(String.valueOf((long)value));
    }

    /**
     * When neither busy nor deferred, it releases inline with the flag set, so a nested
     * releaseTask from inside release is posted to the handler instead of recursing. Deferred or
     * nested tasks go out as message 1.
     */
    public synchronized void releaseTask(Task task, boolean deferred) {
        if(!this.isVirtualDevice && !deferred) {
            this.isVirtualDevice = true;
            task.release();
            this.isVirtualDevice = false;
        } else {
            ((Handler)this.cameraFacings).obtainMessage(1, task).sendToTarget();
        }
    }

    public void onStart() {}

    public void onStop() {}

    /**
     * Runs each available facing's default selector against the list and throws if either fails.
     * Both are always tried, so both failures get logged, and the back failure is kept as the
     * cause when both fail.
     */
    public void validate(CameraList cameraList) throws CameraValidationException {
        CameraFacings cameraFacings = (CameraFacings)this.cameraFacings;
        if(this.isVirtualDevice) {
            Logger.debug("CameraValidator", "Virtual device with " + cameraList.getCameras().size() + " cameras. Skipping validation.");
            return;
        }
        Logger.debug("CameraValidator", "Verifying camera lens facing on " + Build.DEVICE);
        RuntimeException failure;
        if(cameraFacings.backAvailable) {
            try {
                CameraSelector.DEFAULT_BACK_CAMERA.filter(cameraList.getCameras());
                failure = null;
            } catch(RuntimeException e) {
                failure = e;
                Logger.warn("CameraValidator", "Camera LENS_FACING_BACK verification failed", e);
            }
        } else {
            failure = null;
        }
        if(cameraFacings.frontAvailable) {
            try {
                CameraSelector.DEFAULT_FRONT_CAMERA.filter(cameraList.getCameras());
            } catch(RuntimeException e) {
                Logger.warn("CameraValidator", "Camera LENS_FACING_FRONT verification failed", e);
                if(failure == null) {
                    failure = e;
                }
            }
        }
        if(failure != null) {
            throw new CameraValidationException(cameraList.getCameras().size(), failure);
        }
    }
}
