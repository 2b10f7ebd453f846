/*
 * Carries InvalidationService over Binder. The nested proxy turns each call into a Parcel
 * transaction, and onTransact decodes the same codes. Code 1 registers a callback and replies with
 * an int id; code 2 unregisters one and replies only with the no-exception marker; code 3
 * broadcasts with no reply. Proxy writes and stub reads must stay in the same order, code for
 * code.
 */
package com.raltevo.android.vhbuildertools.room;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.MultiInstanceInvalidationService$a;

public abstract class MultiInstanceInvalidationServiceStub extends Binder implements InvalidationService {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }

    public static class MultiInstanceInvalidationServiceProxy implements InvalidationService {
        public final IBinder remote;

        public MultiInstanceInvalidationServiceProxy(IBinder iBinder) {
            this.remote = iBinder;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this.remote;
        }

        @Override // com.raltevo.android.vhbuildertools.room.InvalidationService
        public final void broadcastInvalidation(int i, String[] strArr) throws RemoteException {
            Parcel parcelObtain = Parcel.obtain();
            try {
                parcelObtain.writeInterfaceToken(InvalidationService.DESCRIPTOR);
                parcelObtain.writeInt(i);
                parcelObtain.writeStringArray(strArr);
                // Flag 1 with a null reply parcel makes the broadcast one-way: the caller does not
                // wait, and no remote failure is reported back.
                this.remote.transact(3, parcelObtain, null, 1);
            } finally {
                parcelObtain.recycle();
            }
        }

        @Override // com.raltevo.android.vhbuildertools.room.InvalidationService
        public final int registerCallback(InvalidationCallback invalidationCallback, String str) throws RemoteException {
            Parcel parcelObtain = Parcel.obtain();
            Parcel parcelObtain2 = Parcel.obtain();
            try {
                parcelObtain.writeInterfaceToken(InvalidationService.DESCRIPTOR);
                parcelObtain.writeStrongInterface(invalidationCallback);
                parcelObtain.writeString(str);
                // Flag 0 makes this call wait for the reply. readException rethrows any exception
                // the remote side recorded before the id is read.
                this.remote.transact(1, parcelObtain, parcelObtain2, 0);
                parcelObtain2.readException();
                return parcelObtain2.readInt();
            } finally {
                // Both parcels are recycled in finally, so they are released even when transact or
                // readException throws.
                parcelObtain2.recycle();
                parcelObtain.recycle();
            }
        }

        @Override // com.raltevo.android.vhbuildertools.room.InvalidationService
        public final void unregisterCallback(InvalidationCallback invalidationCallback, int i) throws RemoteException {
            Parcel parcelObtain = Parcel.obtain();
            Parcel parcelObtain2 = Parcel.obtain();
            try {
                parcelObtain.writeInterfaceToken(InvalidationService.DESCRIPTOR);
                parcelObtain.writeStrongInterface(invalidationCallback);
                parcelObtain.writeInt(i);
                // Also waits for the reply; readException reports a remote failure even though no
                // value is returned.
                this.remote.transact(2, parcelObtain, parcelObtain2, 0);
                parcelObtain2.readException();
            } finally {
                parcelObtain2.recycle();
                parcelObtain.recycle();
            }
        }
    }

    public MultiInstanceInvalidationServiceStub() {
        // Attaching under DESCRIPTOR lets a caller in the same process get this object back from
        // queryLocalInterface rather than a proxy.
        attachInterface(this, InvalidationService.DESCRIPTOR);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        String str = InvalidationService.DESCRIPTOR;
        // Codes 1 to 16777215 must begin with this service's descriptor token, and
        // enforceInterface checks it before any argument is read.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface(str);
        }
        // For this code the stub answers with its descriptor string and stops.
        if (i == 1598968902) {
            parcel2.writeString(str);
            return true;
        }
        // Stays null when the sender passed no binder, and is then handed on as null. Codes 1, 2
        // and 3 each cast this object to MultiInstanceInvalidationService$a.
        InvalidationCallback invalidationCallback = null;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    return super.onTransact(i, parcel, parcel2, i2);
                }
                // Reads the int and then the array, the order in which the proxy's
                // broadcastInvalidation writes them; nothing is written back.
                int clientId = parcel.readInt();
                String[] strArrCreateStringArray = parcel.createStringArray();
                ((MultiInstanceInvalidationService$a) this).broadcastInvalidation(clientId, strArrCreateStringArray);
            } else {
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    // A binder from the same process yields the local InvalidationCallback itself;
                    // any other binder is wrapped in a proxy that calls back over Binder.
                    IInterface iInterfaceQueryLocalInterface = binder.queryLocalInterface(InvalidationCallback.DESCRIPTOR);
                    if (iInterfaceQueryLocalInterface == null || !(iInterfaceQueryLocalInterface instanceof InvalidationCallback)) {
                        invalidationCallback = new InvalidationCallbackStub.InvalidationCallbackProxy(binder);
                    } else {
                        invalidationCallback = (InvalidationCallback) iInterfaceQueryLocalInterface;
                    }
                }
                int clientId = parcel.readInt();
                ((MultiInstanceInvalidationService$a) this).unregisterCallback(invalidationCallback, clientId);
                // The reply must carry this marker, because the proxy calls readException on it
                // before returning.
                parcel2.writeNoException();
            }
        } else {
            IBinder binder2 = parcel.readStrongBinder();
            if (binder2 != null) {
                IInterface iInterfaceQueryLocalInterface2 = binder2.queryLocalInterface(InvalidationCallback.DESCRIPTOR);
                if (iInterfaceQueryLocalInterface2 == null || !(iInterfaceQueryLocalInterface2 instanceof InvalidationCallback)) {
                    invalidationCallback = new InvalidationCallbackStub.InvalidationCallbackProxy(binder2);
                } else {
                    invalidationCallback = (InvalidationCallback) iInterfaceQueryLocalInterface2;
                }
            }
            // The callback binder comes first and the string second, matching the proxy's
            // registerCallback.
            String string = parcel.readString();
            int clientId = ((MultiInstanceInvalidationService$a) this).registerCallback(invalidationCallback, string);
            parcel2.writeNoException();
            // The id follows the no-exception marker, in the order the proxy's readException and
            // readInt consume them.
            parcel2.writeInt(clientId);
        }
        return true;
    }
}
