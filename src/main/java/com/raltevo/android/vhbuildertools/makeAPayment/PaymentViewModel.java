/*
 * ViewModel that holds the payment screen's observable state: loading, closeEvent, paymentResult
 * and loginEvent. The last three start without a value.
 */
package com.raltevo.android.vhbuildertools.makeAPayment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class PaymentViewModel extends ViewModel {
    public final MutableLiveData loading;
    public final MutableLiveData closeEvent;
    public final MutableLiveData paymentResult;
    public final MutableLiveData loginEvent;

    public PaymentViewModel() {
        MutableLiveData observableValue = new MutableLiveData(Boolean.TRUE);
        this.loading = observableValue;
        this.closeEvent = new MutableLiveData();
        this.paymentResult = new MutableLiveData();
        this.loginEvent = new MutableLiveData();
        // loading is created with TRUE and then set to FALSE, so observers first see FALSE.
        // Because setValue must run on the main thread, this constructor must run there too.
        observableValue.setValue(Boolean.FALSE);
    }
}
