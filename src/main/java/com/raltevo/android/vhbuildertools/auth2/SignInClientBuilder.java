/*
 * Creates a SignInApiClient for the sign-in API: buildClient casts the untyped options object to
 * GoogleSignInOptions and passes it, with the context, looper, client settings and connection
 * listeners, to the new client.
 */
package com.raltevo.android.vhbuildertools.auth2;

import android.content.Context;
import android.os.Looper;

import com.raltevo.android.vhbuildertools.api.Api;
import com.raltevo.android.vhbuildertools.api.ApiClient;
import com.raltevo.android.vhbuildertools.api.ConnectionCallbacks;
import com.raltevo.android.vhbuildertools.api.ConnectionFailedListener;
import com.raltevo.android.vhbuildertools.client.ClientSettings;
import com.raltevo.android.vhbuildertools.signin.SignInApiClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInClientBuilder extends Api.ClientBuilderBase {
    @Override
    public final ApiClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionFailedListener connectionFailedListener, ConnectionCallbacks connectionCallbacks) {
        // An options object of the wrong type raises ClassCastException here.
        GoogleSignInOptions options = (GoogleSignInOptions) obj;
        return new SignInApiClient(context, looper, clientSettings, options, connectionFailedListener, connectionCallbacks);
    }
}
