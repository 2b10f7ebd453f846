/*
 * Reads one live value from the captured PagerState each time it is invoked, so the result
 * reflects the pager at call time rather than at construction.
 */
package com.raltevo.android.vhbuildertools.productui;

import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

public final class StateGetterAction implements Function0 {
    public final PagerState state;
    public final int variant;

    public StateGetterAction(PagerState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 returns the current page boxed as an Integer; any other variant
                // returns whether a scroll is in progress, boxed as a Boolean.
                return this.state.getCurrentPage();
            default:
                return this.state.isScrollInProgress();
        }
    }
}
