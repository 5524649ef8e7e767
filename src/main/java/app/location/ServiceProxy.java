/*
 * Binder proxy with no interface methods of its own, set up through the BinderProxy constructor.
 */
package app.location;

import android.os.IBinder;

import app.common.BinderProxy;

public final class ServiceProxy extends BinderProxy {
    public ServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
