/*
 * Binder callback interface that receives location results and availability changes.
 */
package app.location;

import android.os.IInterface;

public interface FusedLocationCallback extends IInterface {
    void onLocationAvailability();

    void onLocationResult(LocationResult locationResult);
}
