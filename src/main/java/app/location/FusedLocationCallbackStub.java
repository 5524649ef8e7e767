/*
 * Receiving side of the callback binder: it reads the incoming parcel for each transaction code
 * and calls the matching abstract callback method.
 */
package app.location;

import android.os.Parcel;

import app.common.BinderStub;
import app.locationdata.LocationAvailability;

public abstract class FusedLocationCallbackStub extends BinderStub implements FusedLocationCallback {
    public FusedLocationCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback", 1);
    }

    /**
     * Code 1 reads a LocationResult and then a LocationAvailability before calling
     * onLocationResult with the result. Code 2 reads only an availability and calls
     * onLocationAvailability. Both run ensureFullyRead before dispatch, and any other code returns
     * false without reading.
     */
    @Override
    public final boolean onTransact(int code, Parcel data) {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            LocationAvailability availability = (LocationAvailability) ParcelReader.read(data, LocationAvailability.CREATOR);
            ParcelReader.ensureFullyRead(data);
            onLocationAvailability();
            return true;
        }
        LocationResult result = (LocationResult) ParcelReader.read(data, LocationResult.CREATOR);
        LocationAvailability availability = (LocationAvailability) ParcelReader.read(data, LocationAvailability.CREATOR);
        ParcelReader.ensureFullyRead(data);
        onLocationResult(result);
        return true;
    }
}
