package com.raltevo.android.vhbuildertools.checkout2;

import java.math.BigDecimal;
import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;

import com.raltevo.android.vhbuildertools.cart.CartService;
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager;
import com.raltevo.android.vhbuildertools.credit3.PayViaCreditRequest;
import com.raltevo.android.vhbuildertools.delivery.SelectedDeliveryMethod;
import com.raltevo.android.vhbuildertools.coroutines.CoroutineBuilders;
import com.raltevo.android.vhbuildertools.payment3.PlaceOrderPayment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds payment and order state for checkout, and reads cart and remote config services at
 * construction.
 */
public final class PaymentViewModel extends ViewModel {
    public final CartService configProvider;
    public final RemoteConfigManager settingsProvider;
    public final MutableLiveData cardState;
    public final MutableLiveData resultState;
    public SelectedDeliveryMethod address;
    public BigDecimal amount;
    public String description;
    public String errorMessage;
    public boolean creditEnabled;
    public final ArrayList items;
    public BigDecimal balance;
    public PlaceOrderPayment payment;
    public String message;
    public String name;
    public String postcode;
    public String reference;

    public PaymentViewModel() {
        // The getClass calls only touch the companions; the instances come from getInstance.
        CartService.companion.getClass();
        this.configProvider = CartService.Companion.getInstance();
        RemoteConfigManager.companion.getClass();
        this.settingsProvider = RemoteConfigManager.Companion.getInstance();
        this.cardState = new MutableLiveData();
        this.items = new ArrayList();
        this.resultState = new MutableLiveData();
    }

    /**
     * Returns false without checking availability when the config key is absent.
     */
    public final boolean isNextDayClickAndCollectEnabled() {
        if (this.settingsProvider.hasKey("feature_next_day_click_and_collect")) {
            // Runs the availability task to completion on the calling thread, blocking until it
            // returns a Boolean.
            return ((Boolean) CoroutineBuilders.execute(EmptyCoroutineContext.INSTANCE, new ClickAndCollectAvailabilityTask(null))).booleanValue();
        }
        return false;
    }

    /**
     * Names the payment method from the current payment: credit plus card gives "Split", credit
     * alone "Credit", otherwise "Cash".
     */
    public final String paymentMethodName() {
        PlaceOrderPayment placeOrderPayment = this.payment;
        PayViaCreditRequest payViaCreditRequest = null;
        // Split needs both a credit request and a card auth response; a null payment falls through
        // to "Cash".
        if ((placeOrderPayment != null ? placeOrderPayment.getPayViaCreditRequest() : null) != null) {
            PlaceOrderPayment placeOrderPayment2 = this.payment;
            if ((placeOrderPayment2 != null ? placeOrderPayment2.getCardAuthResponse() : null) != null) {
                return "Split";
            }
        }
        PlaceOrderPayment placeOrderPayment3 = this.payment;
        if (placeOrderPayment3 != null) {
            payViaCreditRequest = placeOrderPayment3.getPayViaCreditRequest();
        }
        return payViaCreditRequest != null ? "Credit" : "Cash";
    }
}
