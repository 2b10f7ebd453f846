package com.raltevo.android.vhbuildertools.location;

import android.os.IBinder;

import com.raltevo.android.vhbuildertools.internal.BinderProxy;

/**
 * Sending side of the listener interface, bound to the given binder under this descriptor.
 */
public final class LocationListenerProxy extends BinderProxy implements LocationListener {
    public LocationListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationListener");
    }
}
