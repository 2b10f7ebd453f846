/*
 * Binder interface with one call, processBundle, which sends a Bundle to the other side and
 * returns an int.
 */
package com.raltevo.android.vhbuildertools.receiver;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IReceiverService extends IInterface {
    int processBundle(Bundle bundle) throws RemoteException;
}
