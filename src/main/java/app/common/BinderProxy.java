package app.common;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.location.LocationResult;

import codec.Codec;

/**
 * Calling side of a binder interface: each call writes the interface token and its arguments and
 * is sent one-way to the remote binder.
 */
public class BinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    /**
     * kind is the role number of the merged proxy classes; the binder and descriptor do the work.
     */
    public BinderProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * The location callback's calls, under the codes its stub reads: 1 carries the result and an
     * absent availability, 2 an absent availability.
     */
    public void onLocationResult(LocationResult result) {
        Parcel data = obtainParcel();
        Codec.write(data, result);
        data.writeInt(0);
        transact(1, data);
    }

    public void onLocationAvailability() {
        Parcel data = obtainParcel();
        data.writeInt(0);
        transact(2, data);
    }

    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final void transact(int code, Parcel data) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            data.recycle();
        }
    }
}
