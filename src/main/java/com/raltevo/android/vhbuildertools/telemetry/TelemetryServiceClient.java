/*
 * Binder client for the client telemetry service in Google Play Services. Its overrides supply the
 * GmsClient base with the start action, descriptor, required features and minimum version;
 * createServiceInterface turns the bound binder into the TelemetryServiceProxy that
 * TelemetryRequest uses, and getServiceRequestExtraArgs passes the configured API name along.
 */
package com.raltevo.android.vhbuildertools.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.raltevo.android.vhbuildertools.base.Features;
import com.raltevo.android.vhbuildertools.client.ClientSettings;
import com.raltevo.android.vhbuildertools.client.GmsClient;
import com.raltevo.android.vhbuildertools.client.ServiceOptions;
import com.raltevo.android.vhbuildertools.remote.ConnectionCallbacks;
import com.raltevo.android.vhbuildertools.remote.ConnectionFailedListener;
import com.google.android.gms.common.Feature;

public final class TelemetryServiceClient extends GmsClient {

    public final ServiceOptions serviceOptions;

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings clientSettings, ServiceOptions serviceOptions, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
        this.serviceOptions = serviceOptions;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        TelemetryServiceProxy telemetryServiceProxy = null;
        // A null binder yields null; a same-process binder that already implements
        // TelemetryServiceProxy is reused, otherwise the binder is wrapped in a new proxy.
        if (iBinder != null) {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if (queryLocalInterface instanceof TelemetryServiceProxy) {
                telemetryServiceProxy = (TelemetryServiceProxy) queryLocalInterface;
            } else {
                telemetryServiceProxy = new TelemetryServiceProxy(iBinder);
            }
        }
        return telemetryServiceProxy;
    }

    @Override
    public final Feature[] getRequiredFeatures() {
        return Features.TELEMETRY_FEATURES;
    }

    @Override
    public final Bundle getServiceRequestExtraArgs() {
        ServiceOptions serviceOptions = this.serviceOptions;
        // Fails with NullPointerException here if the client was built without options.
        serviceOptions.getClass();
        Bundle bundle = new Bundle();
        String str = serviceOptions.apiName;
        // The api key is written only when an API name is set, so an unnamed client sends an empty
        // bundle.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final String getServiceDescriptor() {
        // Same string as the one queried in createServiceInterface and carried by
        // TelemetryServiceProxy.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        return true;
    }
}
