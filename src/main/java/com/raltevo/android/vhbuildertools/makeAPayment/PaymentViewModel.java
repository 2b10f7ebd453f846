package com.raltevo.android.vhbuildertools.makeAPayment;

import com.raltevo.android.vhbuildertools.lifecycle.ObservableValue;
import com.raltevo.android.vhbuildertools.lifecycle.ViewModel;

/**
 * Holds the observable state of the payment screen.
 */
public final class PaymentViewModel extends ViewModel {
    public final ObservableValue loading;
    public final ObservableValue closeEvent;
    public final ObservableValue paymentResult;
    public final ObservableValue loginEvent;

    public PaymentViewModel() {
        // Loading starts as true and is then set to false in the constructor. Observers that
        // attach later see false.
        ObservableValue observableValue = new ObservableValue(Boolean.TRUE);
        this.loading = observableValue;
        this.closeEvent = new ObservableValue();
        this.paymentResult = new ObservableValue();
        this.loginEvent = new ObservableValue();
        observableValue.setValue(Boolean.FALSE);
    }
}
