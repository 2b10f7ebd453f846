/*
 * Builds CameraUpdate objects by sending requests through one binder proxy held in the static
 * delegate field. Each factory method gets a parcel from the proxy, writes its arguments, runs a
 * numbered transaction, reads back a binder, converts it to an ICameraUpdateDelegate and wraps
 * that. The field must be assigned before any call, or the null check stops the call. Remote
 * failures surface as the unchecked RuntimeRemoteException.
 */
package com.raltevo.android.vhbuildertools.maps;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.raltevo.android.vhbuildertools.binder.BaseProxy;
import com.raltevo.android.vhbuildertools.binder.ParcelUtils;
import com.raltevo.android.vhbuildertools.client.Preconditions;
import com.raltevo.android.vhbuildertools.dynamic.ICameraUpdateDelegate;
import com.raltevo.android.vhbuildertools.dynamic.ObjectWrapperStub;
import com.raltevo.android.vhbuildertools.internal.CameraUpdateFactoryDelegate;

public final class CameraUpdateFactory {

    /**
     * Assigned from outside this class; both factory methods read it and reject a null value with
     * "not initialized".
     */
    public static CameraUpdateFactoryDelegate delegate;

    /**
     * The private constructor means the class is used only through its static methods.
     */
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        Preconditions.checkNotNull(cameraPosition, "cameraPosition must not be null");
        try {
            BaseProxy proxy = delegate;
            Preconditions.checkNotNull(proxy, "CameraUpdateFactory is not initialized");
            Parcel data = proxy.obtainParcel();
            ParcelUtils.writeParcelable(data, cameraPosition);
            Parcel transact = proxy.transact(data, 7);
            ICameraUpdateDelegate asInterface = ObjectWrapperStub.asInterface(transact.readStrongBinder());
            // The reply parcel is recycled only after its binder has been read from it.
            transact.recycle();
            return new CameraUpdate(asInterface);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds latLngBounds, int i) {
        try {
            BaseProxy proxy = delegate;
            Preconditions.checkNotNull(proxy, "CameraUpdateFactory is not initialized");
            Parcel data = proxy.obtainParcel();
            ParcelUtils.writeParcelable(data, latLngBounds);
            // The int is written after the bounds, so the order of writes here must match the
            // order in which the remote side reads them.
            data.writeInt(i);
            Parcel transact = proxy.transact(data, 10);
            ICameraUpdateDelegate asInterface = ObjectWrapperStub.asInterface(transact.readStrongBinder());
            transact.recycle();
            return new CameraUpdate(asInterface);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
