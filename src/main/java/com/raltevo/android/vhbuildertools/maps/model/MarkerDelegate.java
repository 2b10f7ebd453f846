/*
 * Drives one map marker through remote calls on its IDelegate, which every method casts to
 * IMarkerDelegate before use. Queries (equals, hashCode, getPosition, getTag, isInfoWindowShown)
 * call transactAndReadReply with a fixed code, then read and recycle the reply. Setters and remove
 * go through transactOneway and read nothing back. setTag sends an ObjectWrapper under code 29,
 * and getTag gets a binder under code 30 that is passed to ObjectWrapper.unwrap. Each
 * RemoteException becomes RuntimeRemoteException.
 */
package com.raltevo.android.vhbuildertools.maps.model;

import android.os.Parcel;
import android.os.RemoteException;

import com.raltevo.android.vhbuildertools.client.Preconditions;
import com.raltevo.android.vhbuildertools.dynamic.ICameraUpdateDelegate;
import com.raltevo.android.vhbuildertools.dynamic.ObjectWrapper;
import com.raltevo.android.vhbuildertools.dynamic.ObjectWrapperStub;
import com.raltevo.android.vhbuildertools.internal.IDelegate;
import com.raltevo.android.vhbuildertools.internal.IMarkerDelegate;
import com.raltevo.android.vhbuildertools.internal.ParcelUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public class MarkerDelegate {
    /**
     * Kept as the broad IDelegate type; each call site casts it to IMarkerDelegate, so a delegate
     * of another type throws ClassCastException only when a method runs, not at construction.
     */
    public final IDelegate delegate;

    public MarkerDelegate(IDelegate delegate) {
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public final boolean equals(Object obj) {
        // The test is against MarkerDelegate, so a Marker and a plain MarkerDelegate can compare
        // equal; the remote side decides under code 16.
        if (!(obj instanceof MarkerDelegate)) {
            return false;
        }
        try {
            IDelegate iDelegate = this.delegate;
            IDelegate otherDelegate = ((MarkerDelegate) obj).delegate;
            IMarkerDelegate iMarkerDelegate = (IMarkerDelegate) iDelegate;
            Parcel data = iMarkerDelegate.obtainData();
            ParcelUtils.writeStrongInterface(data, otherDelegate);
            Parcel reply = iMarkerDelegate.transactAndReadReply(data, 16);
            // Nonzero means equal, so a reply int of 2 also yields true.
            boolean result = reply.readInt() != 0;
            reply.recycle();
            return result;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Code 4 with an empty request; the LatLng is decoded from the reply with LatLng.CREATOR
     * before the reply is recycled.
     */
    public final LatLng getPosition() {
        try {
            IMarkerDelegate iMarkerDelegate = (IMarkerDelegate) this.delegate;
            Parcel reply = iMarkerDelegate.transactAndReadReply(iMarkerDelegate.obtainData(), 4);
            LatLng latLng = (LatLng) ParcelUtils.createParcelable(reply, LatLng.CREATOR);
            reply.recycle();
            return latLng;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final Object getTag() {
        try {
            IMarkerDelegate iMarkerDelegate = (IMarkerDelegate) this.delegate;
            Parcel reply = iMarkerDelegate.transactAndReadReply(iMarkerDelegate.obtainData(), 30);
            // The binder is read before recycle, since a Parcel is not to be read once it has been
            // recycled.
            ICameraUpdateDelegate wrapper = ObjectWrapperStub.asInterface(reply.readStrongBinder());
            reply.recycle();
            return ObjectWrapper.unwrap(wrapper);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final int hashCode() {
        try {
            IMarkerDelegate iMarkerDelegate = (IMarkerDelegate) this.delegate;
            // Code 17 here, one above the equals code 16; the remote int is returned unchanged as
            // the hash.
            Parcel reply = iMarkerDelegate.transactAndReadReply(iMarkerDelegate.obtainData(), 17);
            int hash = reply.readInt();
            reply.recycle();
            return hash;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final boolean isInfoWindowShown() {
        try {
            IMarkerDelegate iMarkerDelegate = (IMarkerDelegate) this.delegate;
            Parcel reply = iMarkerDelegate.transactAndReadReply(iMarkerDelegate.obtainData(), 13);
            // Value unused; the read initializes ParcelUtils.
            int unused = ParcelUtils.initMarker;
            // Read as a flag: 0 is false, any other value true.
            boolean result = reply.readInt() != 0;
            reply.recycle();
            return result;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void remove() {
        try {
            IMarkerDelegate iMarkerDelegate = (IMarkerDelegate) this.delegate;
            // One-way call with code 1 and no arguments; there is no reply parcel to read or
            // recycle.
            iMarkerDelegate.transactOneway(iMarkerDelegate.obtainData(), 1);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Both branches send code 18; a null descriptor writes a null interface instead of
     * remoteBitmapDescriptor, so setIcon(null) still makes the call.
     */
    public final void setIcon(BitmapDescriptor bitmapDescriptor) {
        ICameraUpdateDelegate iCameraUpdateDelegate;
        IDelegate iDelegate = this.delegate;
        try {
            if (bitmapDescriptor == null) {
                IMarkerDelegate iMarkerDelegate = (IMarkerDelegate) iDelegate;
                Parcel data = iMarkerDelegate.obtainData();
                ParcelUtils.writeStrongInterface(data, null);
                iMarkerDelegate.transactOneway(data, 18);
            } else {
                IMarkerDelegate iMarkerDelegate2 = (IMarkerDelegate) iDelegate;
                // The descriptor's handle goes across as it is; BitmapDescriptorFactory.fromBitmap
                // is one source of such descriptors.
                iCameraUpdateDelegate = bitmapDescriptor.remoteBitmapDescriptor;
                Parcel data = iMarkerDelegate2.obtainData();
                ParcelUtils.writeStrongInterface(data, iCameraUpdateDelegate);
                iMarkerDelegate2.transactOneway(data, 18);
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * One-way through code 22; the rotation float is sent as given, with no range check here.
     */
    public final void setRotation(float rotation) {
        try {
            IMarkerDelegate iMarkerDelegate = (IMarkerDelegate) this.delegate;
            Parcel data = iMarkerDelegate.obtainData();
            data.writeFloat(rotation);
            iMarkerDelegate.transactOneway(data, 22);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * ObjectWrapper.wrap runs before the cast, and the wrapper is sent under code 29, the
     * counterpart of getTag's code 30.
     */
    public final void setTag(Object obj) {
        try {
            IDelegate iDelegate = this.delegate;
            ObjectWrapper wrapped = ObjectWrapper.wrap(obj);
            IMarkerDelegate iMarkerDelegate = (IMarkerDelegate) iDelegate;
            Parcel data = iMarkerDelegate.obtainData();
            ParcelUtils.writeStrongInterface(data, wrapped);
            iMarkerDelegate.transactOneway(data, 29);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setTitle(String title) {
        try {
            IMarkerDelegate iMarkerDelegate = (IMarkerDelegate) this.delegate;
            Parcel data = iMarkerDelegate.obtainData();
            // Parcel.writeString accepts null, so setTitle(null) sends a null string under code 5
            // rather than failing locally.
            data.writeString(title);
            iMarkerDelegate.transactOneway(data, 5);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
