/*
 * Factory the telemetry Api uses to create its service client: build forwards context, looper,
 * client settings and callbacks to a new TelemetryServiceClient.
 */
package com.raltevo.android.vhbuildertools.telemetry;

import android.content.Context;
import android.os.Looper;

import com.raltevo.android.vhbuildertools.api.Api;
import com.raltevo.android.vhbuildertools.api.ApiClient;
import com.raltevo.android.vhbuildertools.api.ApiConnectionCallbacks;
import com.raltevo.android.vhbuildertools.api.ApiConnectionFailedListener;
import com.raltevo.android.vhbuildertools.client.ClientSettings;
import com.raltevo.android.vhbuildertools.client.ServiceOptions;

public final class TelemetryClientBuilder extends Api.ClientBuilderBase {
    @Override
    public final ApiClient build(Context context, Looper looper, ClientSettings clientSettings, Object settings, ApiConnectionCallbacks connectionCallbacks, ApiConnectionFailedListener connectionFailedListener) {
        // The untyped settings argument must be a ServiceOptions or the cast throws
        // ClassCastException; null passes here but fails later in getServiceRequestExtraArgs.
        return new TelemetryServiceClient(context, looper, clientSettings, (ServiceOptions) settings, connectionCallbacks, connectionFailedListener);
    }
}
