/*
 * A factory that, on each get, takes a Context from the wrapped javax.inject provider and builds a
 * fresh SdkPreferences around it.
 */
package com.raltevo.android.vhbuildertools.rokt;

import android.content.Context;

import dagger.internal.Factory;

public final class EventProvider implements Factory {
    public final javax.inject.Provider provider;

    public EventProvider(javax.inject.Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.provider.get();
        return new SdkPreferences(context);
    }
}
