/*
 * Abstract base for API clients built on BinderHolder that take their account and scopes from a
 * ClientSettings. The constructors pass a Context, a Handler or Looper and optional callbacks to
 * the superclass. They use the ConnectionManager instance and ApiAvailability.INSTANCE unless
 * these are given explicitly. Each constructor stores the settings, copies the account and keeps
 * allScopes, which getAccount, getRequiredScopes and getScopes then return without contacting the
 * service.
 */
package com.raltevo.android.vhbuildertools.client;

import android.accounts.Account;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.api.ApiClient;
import com.raltevo.android.vhbuildertools.api.ApiConnectionCallbacks;
import com.raltevo.android.vhbuildertools.api.ApiConnectionFailedListener;
import com.raltevo.android.vhbuildertools.availability.ApiAvailability;
import com.raltevo.android.vhbuildertools.connection.ConnectionCallbacks;
import com.raltevo.android.vhbuildertools.connection.ConnectionFailedListener;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public abstract class GmsClient extends BinderHolder implements ApiClient {

    public final Account account;

    public final ClientSettings clientSettings;
    public final Set scopes;

    /**
     * Handler-based constructor: it passes no callbacks or listener to the superclass. The
     * settings are null-checked only after super() runs, and a null settings object fails before
     * any field is set.
     */
    public GmsClient(@NonNull Context context, @NonNull Handler handler, int i, @NonNull ClientSettings clientSettings) {
        super(context, handler, ConnectionManager.getInstance(context), ApiAvailability.INSTANCE, i, null, null);
        Preconditions.checkNotNull(clientSettings);
        this.clientSettings = clientSettings;
        this.account = clientSettings.account;
        Set allScopes = clientSettings.allScopes;
        for (Scope scope : (Set<Scope>) allScopes) {
            if (!allScopes.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        this.scopes = allScopes;
    }

    /**
     * Looper form without callbacks; it delegates to the full constructor with null callbacks and
     * listener.
     */
    public GmsClient(@NonNull Context context, @NonNull Looper looper, int i, @NonNull ClientSettings clientSettings) {
        this(context, looper, ConnectionManager.getInstance(context), ApiAvailability.INSTANCE, i, clientSettings, null, null);
    }

    /**
     * Casts the Api-typed callbacks to the connection-package types and delegates; a cast throws
     * ClassCastException if an object doesn't also implement the target interface.
     */
    @Deprecated
    public GmsClient(@NonNull Context context, @NonNull Looper looper, int i, @NonNull ClientSettings clientSettings, @NonNull ApiConnectionCallbacks connectionCallbacks, @NonNull ApiConnectionFailedListener connectionFailedListener) {
        this(context, looper, i, clientSettings, (ConnectionCallbacks) connectionCallbacks, (ConnectionFailedListener) connectionFailedListener);
    }

    /**
     * Requires a non-null callbacks object and listener, checking both before delegating.
     */
    public GmsClient(@NonNull Context context, @NonNull Looper looper, int i, @NonNull ClientSettings clientSettings, @NonNull ConnectionCallbacks connectionCallbacks, @NonNull ConnectionFailedListener connectionFailedListener) {
        this(context, looper, ConnectionManager.getInstance(context), ApiAvailability.INSTANCE, i, clientSettings, (ConnectionCallbacks) Preconditions.checkNotNull(connectionCallbacks), (ConnectionFailedListener) Preconditions.checkNotNull(connectionFailedListener));
    }

    public GmsClient(@NonNull Context context, @NonNull Looper looper, @NonNull ConnectionManager connectionManager, @NonNull ApiAvailability apiAvailability, int i, @NonNull ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        // Null callbacks stay null, and non-null ones are wrapped in adapters so the superclass
        // gets its own listener types. The client class name comes from the settings.
        super(context, looper, connectionManager, apiAvailability, i, connectionCallbacks == null ? null : new ConnectionCallbacksAdapter(connectionCallbacks), connectionFailedListener == null ? null : new ConnectionFailedListenerAdapter(connectionFailedListener), clientSettings.clientClassName);
        this.clientSettings = clientSettings;
        this.account = clientSettings.account;
        Set allScopes = clientSettings.allScopes;
        for (Scope scope : (Set<Scope>) allScopes) {
            if (!allScopes.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        this.scopes = allScopes;
    }

    @Override // com.raltevo.android.vhbuildertools.api.ApiClient
    public final Set getRequiredScopes() {
        // Reports the configured scopes whether or not the client has connected yet.
        return this.scopes;
    }

    /**
     * The account can be null, since the nine-argument ClientSettings constructor stores a null
     * account without a check.
     */
    @Override // com.raltevo.android.vhbuildertools.client.BinderHolder
    public final Account getAccount() {
        return this.account;
    }

    /**
     * Returns the same unmodifiable set as getRequiredScopes.
     */
    @Override
    public final Set getScopes() {
        return this.scopes;
    }

}
