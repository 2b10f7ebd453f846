/*
 * Server-side binder stub that answers account requests. dispatchTransaction handles transaction
 * code 2 by calling the subclass's getAccount and writing the reply parcel, and reports every
 * other code as not handled. The descriptor passed to the superclass names the interface that
 * callers must use.
 */
package com.raltevo.android.vhbuildertools.client;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.raltevo.android.vhbuildertools.binder.InterfaceConstants;
import com.raltevo.android.vhbuildertools.ipc.InterfaceStub;

public abstract class AccountAccessorStub extends InterfaceStub implements AccountAccessor {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }

    public AccountAccessorStub() {
        super("com.google.android.gms.common.internal.IAccountAccessor");
    }

    @Override // com.raltevo.android.vhbuildertools.ipc.InterfaceStub
    public final boolean dispatchTransaction(int i, Parcel data, Parcel parcel) throws RemoteException {
        if (i == 2) {
            Parcelable account = getAccount();
            parcel.writeNoException();
            int i3 = InterfaceConstants.FLAGS;
            // A leading int tells the reader whether an account follows: 0 means null, and 1 is
            // followed by the Account's own parcel form.
            if (account == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                account.writeToParcel(parcel, 1);
            }
            return true;
        }
        // Returning false signals that this stub did not handle the transaction code.
        return false;
    }
}
