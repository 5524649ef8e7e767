package codec;

import android.os.Parcel;
import android.os.Parcelable;

public final class Codec {
    private Codec() {}

    /** Writes 0 for null, else 1 followed by the value. */
    public static void write(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }
}
