/*
 * Implements a no-argument Kotlin function whose action is chosen by the classId fixed at
 * construction, with every case working on the same navigator. Id 0 delegates to a
 * DeclinedScreenOpener and id 3 to an ExitConfirmationOpener, each built around that navigator and
 * returning what they return. Ids 1, 2 and 4 pop the back stack. Any other id opens the debug
 * analytics destination.
 */
package com.raltevo.android.vhbuildertools.credit;

import com.raltevo.android.vhbuildertools.debugscreens.DebugAnalyticsScreenDestination;
import com.ramcosta.composedestinations.navigation.DestinationsNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    public final int classId;
    public final DestinationsNavigator navigator;

    public ActionInvoker(DestinationsNavigator navigator, int classId) {
        this.classId = classId;
        this.navigator = navigator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return new DeclinedScreenOpener(this.navigator).invoke();
            case 1:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 2:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 3:
                return new ExitConfirmationOpener(this.navigator).invoke();
            case 4:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            default:
                // Any classId outside 0 to 4, including negatives, lands here; both trailing
                // navigate arguments are passed as null.
                this.navigator.navigate(DebugAnalyticsScreenDestination.INSTANCE, null, null);
                return Unit.INSTANCE;
        }
    }
}
