// Stand-in for Play services' parcelable creators (merged into the support library's media package).
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.location.LocationResult;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class a_2 implements Parcelable.Creator {
    /**
     * kind is the merged creator's role; 14 reads a LocationResult, the only role the app uses.
     */
    public a_2(int kind) {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Status status = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationResult(status);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationResult[size];
    }
}
