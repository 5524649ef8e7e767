package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes the safe-parcel layout: each field (and the whole object, id 20293) is a header int
 * 0xffff0000 | id, then its size in bytes, then its data.
 */
public abstract class ParcelWriter {

    /**
     * Writes the header of id with a size still to come; returns where the data starts, for
     * endHeader.
     */
    public static int beginHeader(int id, Parcel parcel) {
        parcel.writeInt(0xffff0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Fills in the size of the data written since start.
     */
    public static void endHeader(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /**
     * Writes value as field id; a null value writes no field, so readers keep their default.
     */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginHeader(id, parcel);
        value.writeToParcel(parcel, flags);
        endHeader(start, parcel);
    }
}
