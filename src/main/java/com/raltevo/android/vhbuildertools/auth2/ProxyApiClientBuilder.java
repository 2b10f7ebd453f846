/*
 * Builds the client for an API entry: the framework passes an untyped options object, which is
 * cast to ProxyOptions and handed, with the context, looper, client settings and both connection
 * listeners, to a new AuthClient.
 */
package com.raltevo.android.vhbuildertools.auth2;

import android.content.Context;
import android.os.Looper;

import com.raltevo.android.vhbuildertools.api.Api;
import com.raltevo.android.vhbuildertools.api.ApiClient;
import com.raltevo.android.vhbuildertools.api.ConnectionCallbacks;
import com.raltevo.android.vhbuildertools.api.ConnectionFailedListener;
import com.raltevo.android.vhbuildertools.auth.AuthClient;
import com.raltevo.android.vhbuildertools.client.ClientSettings;

public final class ProxyApiClientBuilder extends Api.ClientBuilderBase {
    @Override
    public final ApiClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionFailedListener connectionFailedListener, ConnectionCallbacks connectionCallbacks) {
        // The cast throws ClassCastException if the options registered for this API are not
        // ProxyOptions.
        ProxyOptions proxyOptions = (ProxyOptions) obj;
        return new AuthClient(context, looper, clientSettings, proxyOptions, connectionFailedListener, connectionCallbacks);
    }
}
