/*
 * Keeps the given binder in a final field and returns it from asBinder, so subclasses can stand as
 * an IInterface.
 */
package com.raltevo.android.vhbuildertools.auth;

import android.os.IBinder;
import android.os.IInterface;

public class BinderProxy implements IInterface {
    public final IBinder binder;

    public BinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
