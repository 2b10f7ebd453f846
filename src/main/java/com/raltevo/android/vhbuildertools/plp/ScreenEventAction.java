/*
 * Zero-argument navigation callback that captures a DestinationScope and, when invoked, asks that
 * scope's DestinationsNavigator to open a bottom sheet destination.
 */
package com.raltevo.android.vhbuildertools.plp;

import com.raltevo.android.vhbuildertools.plpnavigation.FiltersBottomSheetDestination;
import com.raltevo.android.vhbuildertools.plpnavigation.SortBottomSheetDestination;
import com.ramcosta.composedestinations.scope.DestinationScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Navigation callback: kind 0 opens the sort sheet; any other kind opens the filters sheet.
 */
public final class ScreenEventAction implements Function0 {
    public final int kind;

    public ScreenEventAction(DestinationScope owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Declared after the constructor but still final; Java allows this because the constructor
     * assigns it exactly once.
     */
    public final DestinationScope owner;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The two trailing nulls leave navigate's optional arguments unset; the filters
                // branch does the same.
                owner.getDestinationsNavigator().navigate(SortBottomSheetDestination.INSTANCE, null, null);
                return Unit.INSTANCE;
            default:
                owner.getDestinationsNavigator().navigate(FiltersBottomSheetDestination.INSTANCE, null, null);
                return Unit.INSTANCE;
        }
    }
}
