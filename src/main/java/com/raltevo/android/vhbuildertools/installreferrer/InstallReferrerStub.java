/*
 * A local Binder endpoint registered under a fixed service descriptor string. onTransact filters
 * each incoming call before passing it to handleTransaction.
 */
package com.raltevo.android.vhbuildertools.installreferrer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InstallReferrerStub extends Binder implements IInterface {
    public InstallReferrerStub() {
        attachInterface(this, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        throw null;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // 16777215 is Binder's LAST_CALL_TRANSACTION, so higher codes are system transactions.
        // Binder's own onTransact gets the first chance at them, and only unanswered ones fall
        // through.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // User-range calls must carry the descriptor registered in the constructor;
            // enforceInterface throws SecurityException on a mismatch, so handleTransaction never
            // sees such a parcel.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(code, data, reply);
    }
}
