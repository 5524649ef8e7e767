package payload;

import android.os.Parcelable;

/** The argument a remote call carries. */
public interface Payload extends Parcelable {
}
