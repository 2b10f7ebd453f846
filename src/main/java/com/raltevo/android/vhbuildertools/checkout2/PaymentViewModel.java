package com.raltevo.android.vhbuildertools.checkout2;

import android.content.Context;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import com.raltevo.android.vhbuildertools.address.AddressFormatter;
import com.raltevo.android.vhbuildertools.basket.CheckoutCart;
import com.raltevo.android.vhbuildertools.cart.CartService;
import com.raltevo.android.vhbuildertools.model3.BagObject;
import com.raltevo.android.vhbuildertools.payment.PaymentSession;
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager;
import com.raltevo.android.vhbuildertools.credit3.PayViaCreditRequest;
import com.raltevo.android.vhbuildertools.customer.CustomerDetailsResponse;
import com.raltevo.android.vhbuildertools.delivery.SelectedDeliveryMethod;
import kotlinx.coroutines.BuildersKt;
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
    // One-shot result of the placed order's payment (CheckoutViewUpdater kind 0).
    public final MutableLiveData paymentState = new MutableLiveData();
    // The placed order's bag items and delivery charge, copied from the cart by initPreBasket.
    public List<BagObject> payments = new ArrayList<>();
    public BigDecimal shippingCost = BigDecimal.ZERO;
    // Where the order goes, as the payment page showed it: the collection point (its name first) or
    // the delivery address; copied by initPreBasket, as the confirmation page clears the cart.
    public String addressContent = "";
    // The placed order's number (its cart id) and the customer's email, copied by initPreBasket
    // before the page clears the cart.
    public String orderNumber;
    public String email = "";

    public PaymentViewModel() {
        // The getClass calls only touch the companions; the instances come from getInstance.
        CartService.Companion.getClass();
        this.configProvider = CartService.Companion.getInstance();
        RemoteConfigManager.companion.getClass();
        this.settingsProvider = RemoteConfigManager.Companion.getInstance();
        this.cardState = new MutableLiveData();
        this.items = new ArrayList();
        this.resultState = new MutableLiveData();
    }

    /**
     * Copies the order from the cart, which still holds it until the confirmation page clears it:
     * its bag items, order value, delivery charge and delivery method, and the payment placed for
     * it. The delivery step's answer goes to cardState for the confirmation list.
     */
    public final void initPreBasket(Context context, CheckoutViewModel sharedViewModel) {
        List<BagObject> bagObjects = this.configProvider.getBagObjectsLiveData().getValue();
        this.payments = bagObjects != null ? new ArrayList<>(bagObjects) : new ArrayList<>();
        CheckoutCart cart = this.configProvider.getCartLiveData().getValue();
        this.amount = this.configProvider.calculateCartTotal(null, true);
        this.shippingCost = cart != null && cart.getShippingCost() != null ? cart.getShippingCost() : BigDecimal.ZERO;
        this.address = this.configProvider.selectedDeliveryMethod();
        this.addressContent = this.address != null && this.address.isClickAndCollect()
                ? AddressFormatter.INSTANCE.formatDeliveryAddress(cart, true, false)
                : this.configProvider.formattedDeliveryAddress(false);
        this.payment = PaymentSession.getInstance().getPlaceOrderPayment();
        this.orderNumber = this.configProvider.getCartId();
        CustomerDetailsResponse customer = this.configProvider.getCheckoutSession();
        String emailAddress = customer != null ? customer.getContactDetails().getEmailAddress() : null;
        this.email = emailAddress != null ? emailAddress : "";
        if (sharedViewModel.deliveryResponse != null) {
            this.cardState.setValue(sharedViewModel.deliveryResponse);
        }
    }

    /**
     * Returns false without checking availability when the config key is absent.
     */
    public final boolean isNextDayClickAndCollectEnabled() throws InterruptedException {
        if (this.settingsProvider.hasKey("feature_next_day_click_and_collect")) {
            // Runs the availability task to completion on the calling thread, blocking until it
            // returns a Boolean.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ClickAndCollectAvailabilityTask(null)).booleanValue();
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
