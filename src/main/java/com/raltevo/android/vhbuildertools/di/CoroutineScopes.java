package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.composition.ProvidedValueFactory;

/**
 * Composition local for the app scope; MissingFontFamilyStore.INSTANCE is the default used when
 * nothing provides a value.
 */
public abstract class CoroutineScopes {
    public static final ProvidedValueFactory appScope = com.raltevo.android.vhbuildertools.coroutines.ComposeUtils.localOf(MissingFontFamilyStore.INSTANCE);
}
