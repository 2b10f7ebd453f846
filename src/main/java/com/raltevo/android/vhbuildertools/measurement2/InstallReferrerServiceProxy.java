/*
 * Binder proxy passing the given IBinder and the install referrer service's interface descriptor
 * to BaseProxy.
 */
package com.raltevo.android.vhbuildertools.measurement2;

import android.os.IBinder;

public final class InstallReferrerServiceProxy extends BaseProxy implements InstallReferrerService {
    public InstallReferrerServiceProxy(IBinder binder) {
        super(binder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }
}
