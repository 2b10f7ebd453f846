package com.raltevo.android.vhbuildertools.navigationcompose;

import com.raltevo.android.vhbuildertools.runtime.DisposableEffectResult;

/**
 * Dispose result for effects that have nothing to release.
 */
public final class NoOpDisposable implements DisposableEffectResult {
    
    @Override
    public final void dispose() {
    }
}
