package com.raltevo.android.vhbuildertools.credit;

import com.raltevo.android.vhbuildertools.credit4.ExitConfirmationBottomSheetDestination;
import com.ramcosta.composedestinations.navigation.DestinationsNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens the exit confirmation sheet.
 */
public final class ExitConfirmationOpener implements Function0 {
    public final DestinationsNavigator navigator;

    public ExitConfirmationOpener(DestinationsNavigator navigator) {
        this.navigator = navigator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.navigator.navigate(ExitConfirmationBottomSheetDestination.INSTANCE, null, null);
        return Unit.INSTANCE;
    }
}
