/*
 * Client for sending telemetry records to the client telemetry service. A static Api descriptor
 * pairs the API name with TelemetryClientBuilder, which creates the connected service client;
 * sendTelemetry wraps the data in a TelemetryRequest, declares the telemetry feature as required
 * and submits it through doWrite, returning the pending task.
 */
package com.raltevo.android.vhbuildertools.telemetry;

import android.content.Context;

import com.raltevo.android.vhbuildertools.api.Api;
import com.raltevo.android.vhbuildertools.api.ApiClientBase;
import com.raltevo.android.vhbuildertools.base.Features;
import com.raltevo.android.vhbuildertools.client.ServiceOptions;
import com.raltevo.android.vhbuildertools.eh.RemoteCall2;
import com.raltevo.android.vhbuildertools.tasks.Task2;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;

public final class TelemetryClient extends ApiClientBase {

    public static final Api API;

    static {
        Api.NoOptions noOptions = new Api.NoOptions();
        TelemetryClientBuilder clientBuilder = new TelemetryClientBuilder();
        Api api = new Api("ClientTelemetry.API", clientBuilder, noOptions);
        API = api;
    }

    public TelemetryClient(Context context, ServiceOptions serviceOptions) {
        super(context, API, serviceOptions, ApiClientBase.Settings.NONE);
    }

    public final Task2 sendTelemetry(TelemetryData telemetryData) {
        RemoteCall2.RemoteInvoker builder = new RemoteCall2.RemoteInvoker(null);
        Feature[] featureArr = {Features.TELEMETRY_FEATURE};
        builder.features = featureArr;
        builder.autoResolve = false;
        // TelemetryRequest holds the data and performs the one-way binder call when executed.
        builder.remoteCall = new TelemetryRequest(telemetryData);
        return doWrite(2, builder.build());
    }
}
