/*
 * Binds a remote IBinder to the ILocationListener descriptor through InterfaceProxy and exposes it
 * as a LocationListener with both callbacks declared.
 */
package com.raltevo.android.vhbuildertools.location;

import android.os.IBinder;

import com.raltevo.android.vhbuildertools.ipc.InterfaceProxy;

public final class LocationListenerProxy extends InterfaceProxy implements LocationListener {
    public LocationListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationListener");
    }

    @Override
    public final void onProviderDisabled() {
        throw null;
    }

    @Override
    public final void onLocationChanged() {
        throw null;
    }
}
