/*
 * Declares two static composition locals, each given as its default factory what a
 * missing-provider helper returns, used when no enclosing composition provides a value.
 */
package com.raltevo.android.vhbuildertools.di;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class DispatcherScopes {
    public static final ProvidableCompositionLocal ioScope = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(MissingCommonProviderKt.getMissingCommonProvider());
    public static final ProvidableCompositionLocal defaultScope = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(MissingPluginIdProviderKt.getMissingPluginIdProvider());
}
