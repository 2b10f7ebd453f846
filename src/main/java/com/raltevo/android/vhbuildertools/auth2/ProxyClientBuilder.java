/*
 * Creates a ProxyClient for an API whose options are AuthOptions.ClientOptions: buildClient casts
 * the untyped options object and forwards it, with the context, looper, client settings and
 * connection listeners, to the client's constructor.
 */
package com.raltevo.android.vhbuildertools.auth2;

import android.content.Context;
import android.os.Looper;

import com.raltevo.android.vhbuildertools.api.Api;
import com.raltevo.android.vhbuildertools.api.ApiClient;
import com.raltevo.android.vhbuildertools.api.ConnectionCallbacks;
import com.raltevo.android.vhbuildertools.api.ConnectionFailedListener;
import com.raltevo.android.vhbuildertools.authclient.ProxyClient;
import com.raltevo.android.vhbuildertools.client.ClientSettings;

public final class ProxyClientBuilder extends Api.ClientBuilderBase {
    @Override
    public final ApiClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionFailedListener connectionFailedListener, ConnectionCallbacks connectionCallbacks) {
        // An options object of any other type fails here with ClassCastException, before any
        // client is made.
        AuthOptions.ClientOptions clientOptions = (AuthOptions.ClientOptions) obj;
        return new ProxyClient(context, looper, clientSettings, clientOptions, connectionFailedListener, connectionCallbacks);
    }
}
