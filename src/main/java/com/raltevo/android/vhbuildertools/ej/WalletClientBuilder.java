/*
 * Creates the WalletClientImpl for the API framework. It unpacks environment, theme and
 * auto-resolve settings from CartManager.Options and falls back to default options when none are
 * given.
 */
package com.raltevo.android.vhbuildertools.ej;

import android.content.Context;
import android.os.Looper;

import com.raltevo.android.vhbuildertools.dh.Api.ClientBuilderBase;
import com.raltevo.android.vhbuildertools.dh.ApiClient;
import com.raltevo.android.vhbuildertools.dh.ConnectionCallbacks;
import com.raltevo.android.vhbuildertools.dh.ConnectionFailedListener;
import com.raltevo.android.vhbuildertools.client.ClientSettings;
import com.raltevo.android.vhbuildertools.ri.WalletClientImpl;

public final class WalletClientBuilder extends ClientBuilderBase {
    @Override
    public final ApiClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionFailedListener connectionFailedListener, ConnectionCallbacks connectionCallbacks) {
        // The options object must be a CartManager.Options or null; any other type throws
        // ClassCastException.
        CartManager.Options options = (CartManager.Options) obj;
        // With no options, Options(null) supplies the defaults, so the fields below are never read
        // from null.
        if (options == null) {
            options = new CartManager.Options(null);
        }
        boolean useAutoResolve = options.useAutoResolve;
        int environment = options.environment;
        int theme = options.theme;
        return new WalletClientImpl(context, looper, clientSettings, connectionFailedListener, connectionCallbacks, environment, theme, useAutoResolve);
    }
}
