/*
 * Function1 adapter for a payment fragment that chooses its work by mode. Mode 0 hands the Event
 * to BasePaymentFragment.onPaymentResult and returns that call's result. Other modes unwrap a
 * SnackbarMessage and republish it on the shared view model's paymentResult.
 */
package com.raltevo.android.vhbuildertools.makeAPayment;

import com.raltevo.android.vhbuildertools.apifeedback.Event;
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaymentResultMapper implements Function1 {
    public final int mode;
    public final BasePaymentFragment fragment;

    public PaymentResultMapper(BasePaymentFragment basePaymentFragment, int mode) {
        this.mode = mode;
        this.fragment = basePaymentFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                // Only this branch returns something other than Unit: it returns whatever
                // onPaymentResult produces.
                return BasePaymentFragment.onPaymentResult(this.fragment, (Event) value);
            default:
                Event event = (Event) value;
                SnackbarMessage snackbarMessage = (SnackbarMessage) event.getContentIfNotHandled();
                // A null from getContentIfNotHandled means there is nothing to forward, so no
                // event is posted. Otherwise the message is wrapped in a new Event so the shared
                // observers can consume it once.
                if (snackbarMessage != null) {
                    this.fragment.getSharedViewModel().paymentResult.setValue(new Event(snackbarMessage));
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
