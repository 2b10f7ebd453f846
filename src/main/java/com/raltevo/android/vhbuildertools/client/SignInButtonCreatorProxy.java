/*
 * Client-side binder proxy. createSignInButton writes an ObjectWrapper binder and a zax value into
 * transaction code 2 on the remote object. It then reads a binder from the reply and converts it
 * with ObjectWrapperStub.asInterface.
 */
package com.raltevo.android.vhbuildertools.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.raltevo.android.vhbuildertools.ipc.ProxyBase;
import com.raltevo.android.vhbuildertools.ipc.ProxyConstants;
import com.raltevo.android.vhbuildertools.wrapper.ICameraUpdateDelegate;
import com.raltevo.android.vhbuildertools.wrapper.ObjectWrapper;
import com.raltevo.android.vhbuildertools.wrapper.ObjectWrapperStub;
import com.google.android.gms.common.internal.zax;

public final class SignInButtonCreatorProxy extends ProxyBase implements IInterface {
    public SignInButtonCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ISignInButtonCreator");
    }

    public final ICameraUpdateDelegate createSignInButton(ObjectWrapper objectWrapper, zax version) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        // The interface token goes first, because the receiving stub checks it against its
        // descriptor before reading any arguments.
        obtain.writeInterfaceToken(this.descriptor);
        int i = ProxyConstants.FLAGS;
        obtain.writeStrongBinder(objectWrapper);
        // The 1 marks a non-null parcelable ahead of its contents; a null version would throw
        // NullPointerException on the next line.
        obtain.writeInt(1);
        version.writeToParcel(obtain, 0);
        Parcel obtain2 = Parcel.obtain();
        try {
            // Flag 0 makes the call synchronous, so the reply is filled before transact returns.
            this.remote.transact(2, obtain, obtain2, 0);
            // readException rethrows any exception the remote side wrote into the reply.
            obtain2.readException();
        } catch (RuntimeException e) {
            obtain2.recycle();
            throw e;
        } finally {
            obtain.recycle();
        }
        // The reply is read before it is recycled, because the binder must be taken out of it
        // first.
        ICameraUpdateDelegate asInterface = ObjectWrapperStub.asInterface(obtain2.readStrongBinder());
        obtain2.recycle();
        return asInterface;
    }
}
