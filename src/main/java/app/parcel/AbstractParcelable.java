package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * A Parcelable written in the safe-parcel layout (object header, numbered fields).
 */
public abstract class AbstractParcelable extends AbstractSafeParcelable {
}
