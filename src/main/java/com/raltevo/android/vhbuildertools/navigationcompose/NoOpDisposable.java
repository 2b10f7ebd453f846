/*
 * Disposable effect result whose dispose does nothing, for effects needing no cleanup.
 */
package com.raltevo.android.vhbuildertools.navigationcompose;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpDisposable implements DisposableEffectResult {
    
    @Override
    public final void dispose() {
    }
}
