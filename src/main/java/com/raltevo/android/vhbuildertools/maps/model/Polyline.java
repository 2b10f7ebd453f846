/*
 * Holds a polyline's remote delegate and settles equals and hashCode through it. Construction
 * checks the delegate, stores it, then checks Shim.INSTANCE. equals sends the other polyline's
 * delegate under code 5, and hashCode sends an empty request under code 6. Each reads one int from
 * the reply before recycling it.
 */
package com.raltevo.android.vhbuildertools.maps.model;

import android.os.Parcel;
import android.os.RemoteException;

import com.raltevo.android.vhbuildertools.client.Preconditions;
import com.raltevo.android.vhbuildertools.internal.IPolylineDelegate;
import com.raltevo.android.vhbuildertools.internal.ParcelUtils;
import com.raltevo.android.vhbuildertools.internal.PolylineProxy;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class Polyline {
    public final IPolylineDelegate delegate;

    public Polyline(IPolylineDelegate polylineDelegate) {
        // Shim.INSTANCE is a static final field, so the shim check sees the instance created when
        // Shim is initialized.
        final Shim shim = Shim.INSTANCE;
        // The delegate is checked before assignment, with "delegate" as the message.
        Preconditions.checkNotNullWithMessage(polylineDelegate, "delegate");
        this.delegate = polylineDelegate;
        Preconditions.checkNotNullWithMessage(shim, "shim");
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Polyline)) {
            return false;
        }
        try {
            IPolylineDelegate ownDelegate = this.delegate;
            IPolylineDelegate otherDelegate = ((Polyline) obj).delegate;
            PolylineProxy proxy = (PolylineProxy) ownDelegate;
            Parcel data = proxy.obtainData();
            ParcelUtils.writeStrongInterface(data, otherDelegate);
            Parcel reply = proxy.transactAndReadReply(data, 5);
            // A nonzero reply int means the two polylines are equal.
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
            PolylineProxy proxy = (PolylineProxy) this.delegate;
            Parcel reply = proxy.transactAndReadReply(proxy.obtainData(), 6);
            int hash = reply.readInt();
            reply.recycle();
            return hash;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
