/*
 * Abstract source of an Android Context and a ValueProvider, both supplied by subclasses.
 */
package com.raltevo.android.vhbuildertools.measurement2;

import android.content.Context;

import com.raltevo.android.vhbuildertools.providers.ValueProvider;

public abstract class ContextProvider {
    public abstract Context getContext();

    public abstract ValueProvider getProvider();
}
