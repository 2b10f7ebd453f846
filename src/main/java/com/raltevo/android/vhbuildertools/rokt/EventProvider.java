package com.raltevo.android.vhbuildertools.rokt;

import android.content.Context;

import com.raltevo.android.vhbuildertools.di.Factory;

/**
 * Factory that builds a new LocalPreferences on every get, from the Context its provider supplies.
 */
public final class EventProvider implements Factory {
    public final com.raltevo.android.vhbuildertools.inject.Provider provider;

    public EventProvider(com.raltevo.android.vhbuildertools.inject.Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // The cast fails at runtime if the provider hands back anything other than a Context.
        Context context = (Context) this.provider.get();
        return new LocalPreferences(context);
    }
}
