/*
 * Represents a circle by a remote delegate and answers equals and hashCode by asking that
 * delegate, not by comparing local state. equals sends the other circle's delegate under code 17
 * and reads an int flag back. hashCode sends an empty request under code 18 and returns the int it
 * gets. Each reply parcel is recycled after reading, and RemoteException is rethrown unchecked.
 */
package com.raltevo.android.vhbuildertools.maps.model;

import android.os.Parcel;
import android.os.RemoteException;

import com.raltevo.android.vhbuildertools.client.Preconditions;
import com.raltevo.android.vhbuildertools.internal.CircleProxy;
import com.raltevo.android.vhbuildertools.internal.ICircleDelegate;
import com.raltevo.android.vhbuildertools.internal.ParcelUtils;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class Circle {
    public final ICircleDelegate delegate;

    public Circle(ICircleDelegate circleDelegate) {
        Preconditions.checkNotNull(circleDelegate);
        this.delegate = circleDelegate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Circle)) {
            return false;
        }
        try {
            ICircleDelegate ownDelegate = this.delegate;
            ICircleDelegate otherDelegate = ((Circle) obj).delegate;
            // Only a CircleProxy delegate works here; any other implementation fails this cast
            // with ClassCastException.
            CircleProxy proxy = (CircleProxy) ownDelegate;
            Parcel data = proxy.obtainData();
            ParcelUtils.writeStrongInterface(data, otherDelegate);
            Parcel reply = proxy.transactAndReadReply(data, 17);
            // Any nonzero int means equal: a reply of 1 gives true, 0 gives false.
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
            CircleProxy proxy = (CircleProxy) this.delegate;
            Parcel reply = proxy.transactAndReadReply(proxy.obtainData(), 18);
            int hash = reply.readInt();
            reply.recycle();
            return hash;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
