package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.composition.ProvidedValueFactory;

/**
 * Composition locals for the IO and default scopes, each with its own default for when nothing
 * provides a value.
 */
public abstract class DispatcherScopes {
    public static final ProvidedValueFactory ioScope = com.raltevo.android.vhbuildertools.coroutines.ComposeUtils.localOf(MissingCommonProvider.INSTANCE);
    public static final ProvidedValueFactory defaultScope = com.raltevo.android.vhbuildertools.coroutines.ComposeUtils.localOf(MissingPluginIdProvider.INSTANCE);
}
