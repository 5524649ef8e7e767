package app.locationdata;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.ParcelWriter;
import app.parcel.AbstractParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Whether locations are available; callbacks read it off the parcel but use none of its fields,
 * so it is written as an object with no fields and read by skipping to its end.
 */
public final class LocationAvailability extends AbstractParcelable {
    public static final Parcelable.Creator<LocationAvailability> CREATOR = new Parcelable.Creator<LocationAvailability>() {
        @Override
        public LocationAvailability createFromParcel(Parcel parcel) {
            parcel.setDataPosition(SafeParcelReader.validateObjectHeader(parcel));
            return new LocationAvailability();
        }

        @Override
        public LocationAvailability[] newArray(int size) {
            return new LocationAvailability[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.endHeader(ParcelWriter.beginHeader(20293, parcel), parcel);
    }
}
