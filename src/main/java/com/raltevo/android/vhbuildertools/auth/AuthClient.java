/*
 * Configures a GmsClient for the auth service. The constructor copies the proxy options bundle
 * into extraArgs, or makes an empty one, and getExtraArgs returns that same bundle on every call.
 * getServiceDescriptor and getStartServiceAction supply the interface name and the start action.
 * createServiceInterface turns the binder that comes back into an AuthServiceProxy, and
 * hasRequiredScopes reads the account and scopes held in clientSettings.
 */
package com.raltevo.android.vhbuildertools.auth;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

import com.raltevo.android.vhbuildertools.client.ClientSettings;
import com.raltevo.android.vhbuildertools.client.GmsClient;
import com.raltevo.android.vhbuildertools.client.ScopeSet;
import com.raltevo.android.vhbuildertools.eh.ConnectionCallbacks;
import com.raltevo.android.vhbuildertools.eh.ConnectionFailedListener;
import com.raltevo.android.vhbuildertools.auth2.ProxyApis;
import com.raltevo.android.vhbuildertools.auth2.ProxyOptions;

import java.util.HashSet;
import java.util.Set;

public final class AuthClient extends GmsClient {
    /**
     * Set once in the constructor and never reassigned, so every getExtraArgs call hands out this
     * same Bundle.
     */
    public final Bundle extraArgs;

    public AuthClient(Context context, Looper looper, ClientSettings clientSettings, ProxyOptions proxyOptions, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, 16, clientSettings, connectionCallbacks, connectionFailedListener);
        Bundle bundle;
        if (proxyOptions == null) {
            bundle = new Bundle();
        } else {
            // The Bundle copy constructor builds a new mapping, so later puts into
            // proxyOptions.bundle do not reach extraArgs.
            bundle = new Bundle(proxyOptions.bundle);
        }
        this.extraArgs = bundle;
    }

    @Override // com.raltevo.android.vhbuildertools.client.GmsClient
    public final int getMinimumVersion() {
        return 12451000;
    }

    // Needs a named account and at least one scope, counting those bound to the proxy API.
    @Override // com.raltevo.android.vhbuildertools.client.GmsClient
    public final boolean hasRequiredScopes() {
        ClientSettings clientSettings = this.clientSettings;
        Account account = clientSettings.account;
        // This fails both for a null account and for an account whose name is null or empty,
        // before any scope is looked at.
        if (TextUtils.isEmpty(account == null ? null : account.name)) {
            return false;
        }
        // This binding may be absent, which gives null and leaves only the settings' own scopes to
        // check.
        ScopeSet scopeSet = (ScopeSet) clientSettings.apiBindings.get(ProxyApis.proxyApi);
        Set set = clientSettings.scopes;
        if (scopeSet != null) {
            Set set2 = scopeSet.scopes;
            if (!set2.isEmpty()) {
                // Merging into a new HashSet leaves clientSettings.scopes unchanged. For example,
                // settings scopes {} plus bound scopes {s} give {s}, so the method returns true.
                HashSet hashSet = new HashSet(set);
                hashSet.addAll(set2);
                set = hashSet;
            }
        }
        return !set.isEmpty();
    }

    @Override // com.raltevo.android.vhbuildertools.client.GmsClient
    public final Bundle getExtraArgs() {
        return this.extraArgs;
    }

    @Override // com.raltevo.android.vhbuildertools.client.GmsClient
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }

    @Override // com.raltevo.android.vhbuildertools.client.GmsClient
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.service.START";
    }

    @Override // com.raltevo.android.vhbuildertools.client.GmsClient
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A binder local to this process may already carry an AuthServiceProxy, which is reused;
        // any other binder gets a new wrapper.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
        if (queryLocalInterface instanceof AuthServiceProxy) {
            return (AuthServiceProxy) queryLocalInterface;
        }
        return new AuthServiceProxy(iBinder);
    }
}
