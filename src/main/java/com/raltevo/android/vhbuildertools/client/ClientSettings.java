/*
 * Holds the settings a client connects with: account, view, package and class names, auth options
 * and scopes. The constructor merges the required scopes with the scopes of every per-API ScopeSet
 * into allScopes, so consumers read one combined set. Null scope collections become empty ones,
 * and null auth options fall back to AuthOptions.DEFAULT.
 */
package com.raltevo.android.vhbuildertools.client;

import android.accounts.Account;
import android.view.View;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.api.Api;
import com.raltevo.android.vhbuildertools.auth.AuthOptions;
import com.raltevo.android.vhbuildertools.options.Options;
import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ClientSettings {
    public final View view;
    public final Account account;
    public final Set requiredScopes;
    public final Map apiScopes;
    public final Set allScopes;

    public final String packageName;
    public final String clientClassName;
    public final AuthOptions authOptions;
    /**
     * The only non-final field; the constructors leave it null.
     */
    public Integer sessionId;

    public ClientSettings(@NonNull Account account, @NonNull Set<Scope> set, @NonNull Map<Api, ScopeSet> map, int i, View view, @NonNull String str, @NonNull String str2, AuthOptions authOptions) {
        this(account, set, map, i, view, str, str2, authOptions, false);
    }

    public ClientSettings(Account account, @NonNull Set set, @NonNull Map map, int i, View view, @NonNull String str, @NonNull String str2, AuthOptions authOptions, boolean z) {
        this.account = account;
        // unmodifiableSet wraps the caller's set rather than copying it, so later changes to that
        // set show through requiredScopes.
        this.requiredScopes = set == null ? Collections.emptySet() : Collections.unmodifiableSet(set);
        map = map == null ? Collections.emptyMap() : map;
        this.apiScopes = map;
        this.view = view;
        this.packageName = str;
        this.clientClassName = str2;
        this.authOptions = authOptions == null ? AuthOptions.DEFAULT : authOptions;
        // Example: required {a} plus API sets {b} and {a, c} gives allScopes {a, b, c}, because
        // the HashSet keeps one copy of a.
        Set hashSet = new HashSet(this.requiredScopes);
        for (ScopeSet scopeSet : (Collection<ScopeSet>) map.values()) {
            hashSet.addAll(scopeSet.scopes);
        }
        this.allScopes = Collections.unmodifiableSet(hashSet);
    }

    /**
     * Declares only fields, with authOptions fixed to AuthOptions.DEFAULT.
     */
    public static final class Builder {
        public Options account;
        public String clientClassName;
        public String packageName;
        public final AuthOptions authOptions = AuthOptions.DEFAULT;
    }
}
