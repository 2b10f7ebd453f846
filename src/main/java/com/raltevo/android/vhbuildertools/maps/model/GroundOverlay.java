/*
 * Wraps a ground overlay's remote delegate, and identity questions go across to that delegate
 * instead of being settled locally. equals first rejects anything that is not a GroundOverlay,
 * then writes the other overlay's delegate and calls code 19. hashCode calls code 20 with an empty
 * request. Both read one int from the reply and recycle the reply before returning.
 */
package com.raltevo.android.vhbuildertools.maps.model;

import android.os.Parcel;
import android.os.RemoteException;

import com.raltevo.android.vhbuildertools.client.Preconditions;
import com.raltevo.android.vhbuildertools.internal.GroundOverlayProxy;
import com.raltevo.android.vhbuildertools.internal.IGroundOverlayDelegate;
import com.raltevo.android.vhbuildertools.internal.ParcelUtils;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class GroundOverlay {
    public final IGroundOverlayDelegate delegate;

    public GroundOverlay(IGroundOverlayDelegate overlayDelegate) {
        Preconditions.checkNotNull(overlayDelegate);
        this.delegate = overlayDelegate;
    }

    @Override
    public final boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without any remote call.
        if (!(obj instanceof GroundOverlay)) {
            return false;
        }
        try {
            IGroundOverlayDelegate ownDelegate = this.delegate;
            IGroundOverlayDelegate otherDelegate = ((GroundOverlay) obj).delegate;
            // GroundOverlayProxy is the only delegate type this cast accepts; another
            // implementation throws ClassCastException.
            GroundOverlayProxy proxy = (GroundOverlayProxy) ownDelegate;
            Parcel data = proxy.obtainData();
            ParcelUtils.writeStrongInterface(data, otherDelegate);
            Parcel reply = proxy.transactAndReadReply(data, 19);
            boolean result = reply.readInt() != 0;
            reply.recycle();
            return result;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final int hashCode() {
        try {
            GroundOverlayProxy proxy = (GroundOverlayProxy) this.delegate;
            Parcel reply = proxy.transactAndReadReply(proxy.obtainData(), 20);
            int hash = reply.readInt();
            reply.recycle();
            return hash;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
