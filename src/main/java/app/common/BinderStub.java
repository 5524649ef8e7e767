package app.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of a binder interface: checks the caller's interface token, then hands the call
 * code and its arguments to onTransact(code, data).
 */
public abstract class BinderStub extends Binder implements IInterface {

    /**
     * kind is the role number of the merged stub classes; the descriptor does the work.
     */
    public BinderStub(String descriptor, int kind) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return onTransact(code, data);
    }

    /**
     * Runs call code with its arguments; false when the code is unknown.
     */
    public abstract boolean onTransact(int code, Parcel data);
}
