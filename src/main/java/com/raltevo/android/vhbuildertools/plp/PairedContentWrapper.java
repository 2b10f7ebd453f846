/*
 * Compose content callback that renders one of two destinations for a captured SearchViewModel:
 * kind 0 draws ProductListHost, and any other kind draws FilterScreenKt.FilterDestination.
 */
package com.raltevo.android.vhbuildertools.plp;

import com.raltevo.android.vhbuildertools.filter.FilterScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PairedContentWrapper implements Function2 {
    public final int kind;
    /**
     * Flags captured from the caller; the integer that invoke receives is only null-checked, and
     * these captured flags are forwarded instead.
     */
    public final int changedFlags;
    public final SearchViewModel viewModel;

    public PairedContentWrapper(SearchViewModel viewModel, int changedFlags, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                Object changed = (Integer) integer;
                changed.getClass();
                // The lowest bit is set before updateChangedFlags, so captured flags of 6 reach it
                // as 7.
                ProductListScreenKt.ProductListHost(this.viewModel, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                Integer changed2 = (Integer) integer;
                changed2.intValue();
                FilterScreenKt.FilterDestination(this.viewModel, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));

                return Unit.INSTANCE;
        }
    }
}
