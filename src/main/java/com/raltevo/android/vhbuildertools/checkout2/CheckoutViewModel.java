package com.raltevo.android.vhbuildertools.checkout2;

import com.raltevo.android.vhbuildertools.lifecycle.ObservableValue;
import com.raltevo.android.vhbuildertools.lifecycle.ViewModel;

import uk.co.ralvavio.nbrownapp.network.objects.checkout.CheckoutDeliveryResponse;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.delivery.ClickAndCollectSearchResult;

/**
 * Holds checkout screen state as observable values plus the last delivery and click-and-collect
 * results.
 */
public final class CheckoutViewModel extends ViewModel {
    public final ObservableValue isLoading = new ObservableValue();
    public final ObservableValue errorMessage = new ObservableValue();
    public final ObservableValue pendingResult = new ObservableValue();
    /**
     * The credit and GPay loading values start with an explicit null.
     */
    public final ObservableValue creditLoading = new ObservableValue(null);
    public final ObservableValue gpayLoading = new ObservableValue(null);
    public final ObservableValue cardLoading = new ObservableValue();
    public final ObservableValue payButtonEnabled = new ObservableValue();
    public final ObservableValue snackbarMessage = new ObservableValue();
    public final ObservableValue navigationTarget = new ObservableValue();
    public CheckoutDeliveryResponse deliveryResponse;
    public ClickAndCollectSearchResult clickAndCollectResult;

    /**
     * Loading starts false so observers see a value at once; the other values begin unset.
     */
    public CheckoutViewModel() {
        this.isLoading.setValue(Boolean.FALSE);
    }
}
