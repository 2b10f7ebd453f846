/*
 * Observer that waits for the first non-null Boolean from the Google Pay availability LiveData,
 * then sends a one-shot INIT_CREDIT_WRAPPER event to the credit wrapper LiveData and removes
 * itself.
 */
package com.raltevo.android.vhbuildertools.checkout2;

import com.raltevo.android.vhbuildertools.apifeedback.Event;
import androidx.lifecycle.Observer;

public final class InitCreditListener implements Observer {
    public final PaymentViewModel2 viewModel;

    public InitCreditListener(PaymentViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        // True and false both trigger the event; only null, such as an unset starting value, is
        // skipped.
        if (bool != null) {
            int i = PaymentViewModel2.INITIAL_FLAG;
            PaymentViewModel2 viewModel = this.viewModel;
            viewModel.creditWrapperLive.setValue(new Event(PaymentViewModel2.PaymentStep.INIT_CREDIT_WRAPPER));
            // Detaching after the first event makes this fire only once.
            viewModel.isGPayAvailableLive.removeObserver(this);
        }
    }
}
