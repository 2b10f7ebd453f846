/*
 * Server and client halves of a binder interface for processBundle. The abstract stub registers
 * itself under the interface descriptor and, in onTransact, turns transaction code 1 into a call
 * to processBundle, then writes the int result back. asInterface returns the local object when the
 * binder is in the same process and otherwise wraps it in ReceiverServiceProxy, which writes the
 * same parcel layout from the caller's side.
 */
package com.raltevo.android.vhbuildertools.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ReceiverServiceStub extends Binder implements IReceiverService {
    public static final int DEFAULT_RESULT = 0;

    public ReceiverServiceStub() {
        // attachInterface makes queryLocalInterface on this binder return this object, so
        // same-process callers skip the parcel round trip.
        attachInterface(this, "com.facebook.ppml.receiver.IReceiverService");
    }

    public static IReceiverService asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
        // A local object that does not implement IReceiverService also falls back to a proxy.
        return (queryLocalInterface == null || !(queryLocalInterface instanceof IReceiverService)) ? new ReceiverServiceProxy(iBinder) : (IReceiverService) queryLocalInterface;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        Bundle bundle = null;
        if (i == 1) {
            parcel.enforceInterface("com.facebook.ppml.receiver.IReceiverService");
            // The leading int is a presence flag: 0 means no Bundle was sent, and processBundle
            // then receives null.
            if (parcel.readInt() != 0) {
                bundle = Bundle.CREATOR.createFromParcel(parcel);
            }
            int processBundle = processBundle(bundle);
            // The no-exception header must come before the result, so that the caller's
            // readException passes before it reads the int.
            parcel2.writeNoException();
            parcel2.writeInt(processBundle);
            return true;
        }
        // 1598968902 is IBinder.INTERFACE_TRANSACTION
        if (i != 1598968902) {
            return super.onTransact(i, parcel, parcel2, i2);
        }
        // Descriptor queries are answered with the interface name, which callers compare against
        // the name they expect.
        parcel2.writeString("com.facebook.ppml.receiver.IReceiverService");
        return true;
    }

    public static class ReceiverServiceProxy implements IReceiverService {
        public final IBinder remote;

        public ReceiverServiceProxy(IBinder iBinder) {
            this.remote = iBinder;
        }

        @Override  // android.os.IInterface
        public final IBinder asBinder() {
            return this.remote;
        }

        @Override
        public final int processBundle(Bundle bundle) throws RemoteException {
            // Both parcels come from the shared pool and are recycled in the finally block, even
            // when transact or readException throws.
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                // The presence flag 1 is written ahead of the bundle, matching the read order in
                // onTransact.
                obtain.writeInt(1);
                bundle.writeToParcel(obtain, 0);
                if (!this.remote.transact(1, obtain, obtain2, 0)) {
                    int i = ReceiverServiceStub.DEFAULT_RESULT;
                }
                // readException rethrows any exception the remote side reported, before the int
                // result is read.
                obtain2.readException();
                return obtain2.readInt();
            } finally {
                obtain2.recycle();
                obtain.recycle();
            }
        }
    }
}
