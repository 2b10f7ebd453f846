/*
 * Receives sign-in session callbacks and forwards the outcome to an ApiClientManager. When the
 * session connects it starts sign-in, and the sign-in response is posted to the handler as a
 * SignInResponseTask rather than processed on the calling thread. Connection failures go straight
 * to the manager, and suspensions are routed to the ConnectionState registered under the manager's
 * key. The client and apiManager fields are not set in the constructor, so they must be assigned
 * before any callback arrives.
 */
package com.raltevo.android.vhbuildertools.eh;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.aj.ClientFactory;
import com.raltevo.android.vhbuildertools.aj.SignInConstants;
import com.raltevo.android.vhbuildertools.aj.SignInSession;
import com.raltevo.android.vhbuildertools.bj.BaseSignInCallbacks;
import com.raltevo.android.vhbuildertools.dh.ConnectionFailedListener;
import com.raltevo.android.vhbuildertools.client.ClientSettings;
import com.raltevo.android.vhbuildertools.client.Preconditions;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.signin.internal.zak;

import java.util.Map;
import java.util.Set;

/**
 * Handles the sign-in step of a connection and reports the outcome to its
 * {@link ApiClientManager}.
 */
public final class SignInClient extends BaseSignInCallbacks implements com.raltevo.android.vhbuildertools.dh.ConnectionCallbacks, ConnectionFailedListener {
    public static final ClientFactory DEFAULT_LOGGER = SignInConstants.DEFAULT;
    public SignInSession client;
    public final Context context;
    public final Handler handler;
    public final Set scopes;
    public final ClientSettings settings;
    public ApiClientManager apiManager;
    public final ClientFactory logger;

    public SignInClient(Context context, Handler handler, @NonNull ClientSettings settings) {
        this.context = context;
        this.handler = handler;
        // This check runs before settings.scopes is read below, so a null settings fails here with
        // this message.
        Preconditions.checkNotNull(settings, "ClientSettings must not be null");
        this.settings = settings;
        // The scope set is kept by reference; SignInResponseTask later hands this same set to the
        // manager.
        this.scopes = settings.scopes;
        this.logger = DEFAULT_LOGGER;
    }

    @Override
    public final void onSignInComplete(zak response) {
        this.handler.post(new SignInResponseTask(this, response));
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        this.apiManager.reportFailure(result);
    }

    @Override
    public final void onConnected() {
        this.client.signIn(this);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        ApiClientManager manager = this.apiManager;
        Map map = manager.registry.connections;
        ConnectionState state = (ConnectionState) map.get(manager.apiKey);
        // If no state is registered for this key, the suspension is ignored.
        if (state != null) {
            // While the state is resolving, the suspension is turned into a failure with code 17
            // instead of a suspend.
            if (state.resolving) {
                state.handleConnectionFailure(new ConnectionResult(17));
                return;
            }
            state.onConnectionSuspended(cause);
        }
    }
}
