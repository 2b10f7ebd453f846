package com.raltevo.android.vhbuildertools.di;

import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Composition local for the app scope; missingFontFamilyStore is the default used when
 * nothing provides a value.
 */
public abstract class CoroutineScopes {
    public static final ProvidableCompositionLocal appScope = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(MissingFontFamilyStoreKt.getMissingFontFamilyStore());
}
