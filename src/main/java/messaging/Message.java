package messaging;

import android.os.IBinder;
import android.os.Parcel;

import app.common.BinderProxy;

/** A binder proxy whose calls all go under one transaction code. */
public class Message extends BinderProxy {
    public final int code;

    public Message(IBinder remote, String descriptor, int code) {
        super(remote, descriptor, code);
        this.code = code;
    }

    public void transact(Parcel data) {
        transact(code, data);
    }
}
