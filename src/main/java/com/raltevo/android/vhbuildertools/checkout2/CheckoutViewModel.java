/*
 * Holds checkout state that pages share through LiveData: overall and per-method loading flags
 * (credit, Google Pay, card), error and snackbar messages, a pending result, a navigation target
 * and whether the pay button is enabled. The last delivery response and click-and-collect search
 * result sit in plain fields, which PaymentViewModel.initPreBasket reads.
 */
package com.raltevo.android.vhbuildertools.checkout2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import uk.co.ralvavio.nbrownapp.network.objects.checkout.CheckoutDeliveryResponse;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.delivery.ClickAndCollectSearchResult;

public final class CheckoutViewModel extends ViewModel {
    public final MutableLiveData isLoading = new MutableLiveData();
    public final MutableLiveData errorMessage = new MutableLiveData();
    public final MutableLiveData pendingResult = new MutableLiveData();
    /**
     * Built with an explicit null value, so an observer added before any set still receives null
     * once; the no-argument holders send nothing until first set.
     */
    public final MutableLiveData creditLoading = new MutableLiveData(null);
    public final MutableLiveData gpayLoading = new MutableLiveData(null);
    public final MutableLiveData cardLoading = new MutableLiveData();
    public final MutableLiveData payButtonEnabled = new MutableLiveData();
    public final MutableLiveData snackbarMessage = new MutableLiveData();
    public final MutableLiveData navigationTarget = new MutableLiveData();
    public CheckoutDeliveryResponse deliveryResponse;
    public ClickAndCollectSearchResult clickAndCollectResult;

    public CheckoutViewModel() {
        this.isLoading.setValue(Boolean.FALSE);
    }
}
