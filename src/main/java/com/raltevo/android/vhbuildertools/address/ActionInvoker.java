/*
 * A no-argument callback that sends the screen navigator to one of two address destinations,
 * chosen once by the kind given at construction; each invoke repeats that same navigation and
 * returns Unit.
 */
package com.raltevo.android.vhbuildertools.address;

import com.raltevo.android.vhbuildertools.credit4.AddressDestination;
import com.raltevo.android.vhbuildertools.credit4.ManualAddressDestination;
import com.ramcosta.composedestinations.navigation.DestinationsNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    /**
     * 0 selects manual address entry; every other value, negative ones included, selects the
     * address destination.
     */
    public final int kind;
    public final DestinationsNavigator dispatcher;

    public ActionInvoker(DestinationsNavigator screenNavigator, int i) {
        this.kind = i;
        this.dispatcher = screenNavigator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Both navigate calls pass null for their last two arguments.
                this.dispatcher.navigate(ManualAddressDestination.INSTANCE, null, null);
                break;
            default:
                this.dispatcher.navigate(AddressDestination.INSTANCE, null, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
