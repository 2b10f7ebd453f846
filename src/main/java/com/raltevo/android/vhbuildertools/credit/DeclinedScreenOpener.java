package com.raltevo.android.vhbuildertools.credit;

import com.raltevo.android.vhbuildertools.credit4.CreditApplicationDeclinedScreenDestination;
import com.ramcosta.composedestinations.navigation.DestinationsNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens the declined screen.
 */
public final class DeclinedScreenOpener implements Function0 {
    public final DestinationsNavigator navigator;

    public DeclinedScreenOpener(DestinationsNavigator navigator) {
        this.navigator = navigator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CreditApplicationDeclinedScreenDestination creditApplicationDeclinedScreenDestination = CreditApplicationDeclinedScreenDestination.INSTANCE;
        creditApplicationDeclinedScreenDestination.getClass();
        // Null extras and options are passed to navigate.
        this.navigator.navigate(creditApplicationDeclinedScreenDestination, null, null);
        return Unit.INSTANCE;
    }
}
