/*
 * Sends a traffic-layer switch through a map settings binder proxy: setTrafficEnabled writes the
 * flag as 1 or 0 into a parcel from the proxy and runs transaction 18, which returns no data,
 * turning RemoteException into the unchecked RuntimeRemoteException.
 */
package com.raltevo.android.vhbuildertools.maps;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.raltevo.android.vhbuildertools.binder.BaseProxy;
import com.raltevo.android.vhbuildertools.binder.ParcelUtils;
import com.raltevo.android.vhbuildertools.internal.MapSettingsDelegate;
import com.raltevo.android.vhbuildertools.internal.MapSettingsProxy;

public final class TrafficToggle {

    public final MapSettingsDelegate delegate;

    public TrafficToggle(MapSettingsDelegate mapSettingsDelegate) {
        this.delegate = mapSettingsDelegate;
    }

    public final void setTrafficEnabled(boolean z) {
        try {
            // The delegate must actually be a MapSettingsProxy; any other implementation fails
            // this cast with ClassCastException.
            BaseProxy proxy = (MapSettingsProxy) this.delegate;
            Parcel data = proxy.obtainParcel();
            int marker = ParcelUtils.MARKER;
            data.writeInt(z ? 1 : 0);
            proxy.transactVoid(data, 18);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
