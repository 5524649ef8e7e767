/*
 * Parcelable holder for a single Status, which it writes as field 1 inside a header-delimited
 * block.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import app.core.ParcelWriter;
import app.parcel.AbstractParcelable;

public final class LocationResult extends AbstractParcelable {
    public static final Parcelable.Creator<LocationResult> CREATOR = new android.support.v4.media.a_2(14);
    public final Status status;

    public LocationResult(Status status) {
        this.status = status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns a position that endHeader needs to close the block, so the Status
        // write must stay between these two calls.
        int headerPosition = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.status, flags);
        ParcelWriter.endHeader(headerPosition, parcel);
    }
}
