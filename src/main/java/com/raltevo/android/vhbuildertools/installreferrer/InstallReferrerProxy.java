/*
 * Wraps a remote IBinder as an IInterface; asBinder returns the exact binder passed to the
 * constructor, unchanged.
 */
package com.raltevo.android.vhbuildertools.installreferrer;

import android.os.IBinder;
import android.os.IInterface;

public class InstallReferrerProxy implements IInterface {
    public final IBinder binder;

    public InstallReferrerProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
