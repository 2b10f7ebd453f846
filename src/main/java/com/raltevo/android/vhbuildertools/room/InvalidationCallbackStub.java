/*
 * Bridges InvalidationCallback and Binder. The nested proxy sends onInvalidated as transaction 1,
 * and onTransact reads that transaction back and hands the string array on. Both sides must keep
 * the descriptor token and the array in the same order.
 */
package com.raltevo.android.vhbuildertools.room;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InvalidationCallbackStub extends Binder implements InvalidationCallback {
    public static class InvalidationCallbackProxy implements InvalidationCallback {
        public final IBinder remote;

        public InvalidationCallbackProxy(IBinder iBinder) {
            this.remote = iBinder;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this.remote;
        }

        @Override // com.raltevo.android.vhbuildertools.room.InvalidationCallback
        public final void onInvalidated(String[] strArr) throws RemoteException {
            Parcel parcelObtain = Parcel.obtain();
            try {
                parcelObtain.writeInterfaceToken(InvalidationCallback.DESCRIPTOR);
                parcelObtain.writeStringArray(strArr);
                // The null reply parcel and flag 1 make this a one-way call, so no reply or remote
                // exception comes back to the caller.
                this.remote.transact(1, parcelObtain, null, 1);
            } finally {
                parcelObtain.recycle();
            }
        }
    }

    public InvalidationCallbackStub() {
        // Registering this object under DESCRIPTOR lets queryLocalInterface in the same process
        // return it directly instead of a proxy.
        attachInterface(this, InvalidationCallback.DESCRIPTOR);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        String str = InvalidationCallback.DESCRIPTOR;
        // Codes from 1 to 16777215 must start with the matching descriptor token, which
        // enforceInterface checks.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface(str);
        }
        if (i == 1598968902) {
            parcel2.writeString(str);
            return true;
        }
        if (i != 1) {
            return super.onTransact(i, parcel, parcel2, i2);
        }
        // The receiving object must be an InvalidationClient.InvalidationObserver, because the
        // next statement casts to it.
        String[] strArrCreateStringArray = parcel.createStringArray();
        ((InvalidationClient.InvalidationObserver) this).onInvalidated(strArrCreateStringArray);
        return true;
    }
}
