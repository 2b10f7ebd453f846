/*
 * Handles a sign-in response on the handler thread. It checks the outer result, then the nested
 * account result, turns the returned binder into an AccountAccessor, and stores that accessor with
 * the client's scopes on the ApiClientManager. Each failure found along the way is passed to
 * reportFailure. Every path disconnects the sign-in session before returning.
 */
package com.raltevo.android.vhbuildertools.eh;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.raltevo.android.vhbuildertools.aj.ClientFactory;
import com.raltevo.android.vhbuildertools.client.AccountAccessor;
import com.raltevo.android.vhbuildertools.client.AccountAccessorProxy;
import com.raltevo.android.vhbuildertools.client.AccountAccessorStub;
import com.raltevo.android.vhbuildertools.client.Preconditions;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

public final class SignInResponseTask implements Runnable {
    public final SignInClient owner;
    public final zak response;

    public SignInResponseTask(SignInClient owner, zak response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void run() {
        ClientFactory defaultLogger = SignInClient.DEFAULT_LOGGER;
        zak signInResponse = this.response;
        ConnectionResult result = signInResponse.J;
        if (result.isSuccess()) {
            zav accountResponse = signInResponse.K;
            // Fails fast if the nested response is missing, before its fields are read.
            Preconditions.checkNotNull(accountResponse);
            result = accountResponse.K;
            if (result.isSuccess()) {
                ApiClientManager manager = this.owner.apiManager;
                IBinder iBinder = accountResponse.J;
                AccountAccessor client = null;
                // A null binder leaves client null, and the check below then reports it as a
                // failure.
                if (iBinder == null) {
                    client = null;
                } else {
                    int stubVersion = AccountAccessorStub.VERSION;
                    // When the binder belongs to this process, queryLocalInterface returns the
                    // local object, which is used directly. Otherwise a proxy wraps the binder so
                    // calls go through it.
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                    if (queryLocalInterface instanceof AccountAccessor) {
                        client = (AccountAccessor) queryLocalInterface;
                    } else {
                        client = new AccountAccessorProxy(iBinder);
                    }
                }
                // A missing accessor or a null scope set is reported as a code 4 failure and
                // nothing is stored on the manager.
                if (client == null || this.owner.scopes == null) {
                    Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                    manager.reportFailure(new ConnectionResult(4));
                } else {
                    manager.accountAccessor = client;
                    manager.scopes = this.owner.scopes;
                    // The accessor and scopes are always stored first. The remote service is
                    // requested only if the manager is already ready; otherwise this step just
                    // records them.
                    if (manager.ready) {
                        manager.apiClient.getRemoteService(client, manager.scopes);
                    }
                }
            } else {
                String valueOf = String.valueOf(result);
                Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(valueOf), new Exception());
                this.owner.apiManager.reportFailure(result);
                this.owner.client.disconnect();
                // Returns right after disconnecting, so the shared disconnect at the end is not
                // run a second time.
                return;
            }
        } else {
            this.owner.apiManager.reportFailure(result);
        }
        this.owner.client.disconnect();
    }
}
