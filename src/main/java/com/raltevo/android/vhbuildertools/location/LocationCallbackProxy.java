/*
 * Binds a remote IBinder to the ILocationCallback descriptor through BinderProxy and exposes it as
 * a LocationCallback2.
 */
package com.raltevo.android.vhbuildertools.location;

import android.os.IBinder;

import com.raltevo.android.vhbuildertools.internal.BinderProxy;

public final class LocationCallbackProxy extends BinderProxy implements LocationCallback2 {
    public LocationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationCallback");
    }

    @Override
    public final void onFlushComplete() {
        throw null;
    }
}
