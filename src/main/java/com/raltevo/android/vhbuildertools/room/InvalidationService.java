/*
 * Binder interface for three calls. registerCallback takes a callback and a string and returns an
 * int, unregisterCallback takes a callback and an int, and broadcastInvalidation takes an int and
 * a string array.
 */
package com.raltevo.android.vhbuildertools.room;

import android.os.IInterface;
import android.os.RemoteException;

public interface InvalidationService extends IInterface {
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');

    void broadcastInvalidation(int i, String[] strArr) throws RemoteException;

    int registerCallback(InvalidationCallback invalidationCallback, String str) throws RemoteException;

    void unregisterCallback(InvalidationCallback invalidationCallback, int i) throws RemoteException;
}
