/*
 * Proxy for the client telemetry service binder; it only fixes the interface descriptor, which
 * TelemetryRequest writes as the token before its transaction.
 */
package com.raltevo.android.vhbuildertools.telemetry;

import android.os.IBinder;
import android.os.IInterface;

import com.raltevo.android.vhbuildertools.base.ProxyBase;

public final class TelemetryServiceProxy extends ProxyBase implements IInterface {
    public TelemetryServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
