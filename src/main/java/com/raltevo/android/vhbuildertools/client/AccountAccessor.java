/*
 * Binder interface through which a remote caller asks for an Account; each call can throw
 * RemoteException.
 */
package com.raltevo.android.vhbuildertools.client;

import android.accounts.Account;
import android.os.IInterface;
import android.os.RemoteException;

public interface AccountAccessor extends IInterface {
    Account getAccount() throws RemoteException;
}
