/*
 * Adapts a CloseNominatedDayAction into a Kotlin Function0, so any caller of invoke can close the
 * nominated-day sheet; invoke returns Unit.INSTANCE after the call.
 */
package com.raltevo.android.vhbuildertools.bagoptions;

import com.raltevo.android.vhbuildertools.checkout.CloseNominatedDayAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both kinds dismiss the nominated-day sheet through the target, so kind does not change
 * behaviour.
 */
public final class DispatchAction implements Function0 {
    public final int kind;
    /**
     * Must be non-null, because invoke calls it directly and would throw NullPointerException.
     */
    public final CloseNominatedDayAction target;

    public DispatchAction(CloseNominatedDayAction closeNominatedDayAction, int kind) {
        this.kind = kind;
        this.target = closeNominatedDayAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.target.dismissNominatedDayDelivery();
                break;
            default:
                this.target.dismissNominatedDayDelivery();
                break;
        }
        return Unit.INSTANCE;
    }
}
