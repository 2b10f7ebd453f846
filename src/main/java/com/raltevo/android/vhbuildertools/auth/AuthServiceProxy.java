/*
 * Wraps a binder for the auth service and passes the interface descriptor string up to
 * BinderProxy.
 */
package com.raltevo.android.vhbuildertools.auth;

import android.os.IBinder;
import android.os.IInterface;

public final class AuthServiceProxy extends BinderProxy implements IInterface {
    public AuthServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.auth.api.internal.IAuthService");
    }
}
