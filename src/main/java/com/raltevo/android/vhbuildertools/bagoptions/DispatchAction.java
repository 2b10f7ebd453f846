package com.raltevo.android.vhbuildertools.bagoptions;

import com.raltevo.android.vhbuildertools.checkout.CloseNominatedDayAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both kinds call getState on the target and discard the result, so kind does not change
 * behaviour.
 */
public final class DispatchAction implements Function0 {
    public final int kind;
    public final CloseNominatedDayAction target;

    public DispatchAction(CloseNominatedDayAction closeNominatedDayAction, int i) {
        this.kind = i;
        this.target = closeNominatedDayAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.target.getState();
                break;
            default:
                this.target.getState();
                break;
        }
        return Unit.INSTANCE;
    }
}
