/*
 * Binder interface with one call, onInvalidated, which takes a string array. DESCRIPTOR becomes
 * androidx.room.IMultiInstanceInvalidationCallback once each '$' is replaced with '.'.
 */
package com.raltevo.android.vhbuildertools.room;

import android.os.IInterface;
import android.os.RemoteException;

public interface InvalidationCallback extends IInterface {
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void onInvalidated(String[] strArr) throws RemoteException;
}
