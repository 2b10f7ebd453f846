/*
 * Handles the retry button of an API failure dialog for one of three owners, chosen by kind: 0 is
 * a CheckoutDeliveryFragment, 1 is a CreditPaymentFragment, and anything else is a
 * PaymentMethodFragment. A supplied action always wins and the failure is ignored. Without an
 * action, the owner is asked to recover from apiFail. The owner field is typed as
 * PaymentCardFragment and cast per kind, so kind must match the actual owner.
 */
package com.raltevo.android.vhbuildertools.checkout;

import android.content.DialogInterface;

import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject;
import com.raltevo.android.vhbuildertools.cardinal.PaymentCardFragment;
import com.raltevo.android.vhbuildertools.checkout2.DeliveryViewModel;
import com.raltevo.android.vhbuildertools.paymentmethod.PaymentMethodFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Function0<Unit> action;
    public final ApiFailObject apiFail;
    public final PaymentCardFragment owner;

    /**
     * action may be null, but then apiFail must not be, because the fallback paths read it.
     */
    public DialogButtonListener(Function0<Unit> function0, PaymentCardFragment cardFragment, ApiFailObject apiFailObject, int i) {
        this.kind = i;
        this.action = function0;
        this.owner = cardFragment;
        this.apiFail = apiFailObject;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                int i2 = CheckoutDeliveryFragment.INITIAL_STATE;
                Function0<Unit> function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                    return;
                } else {
                    CheckoutDeliveryFragment checkoutDeliveryFragment = (CheckoutDeliveryFragment) this.owner;
                    ApiFailObject apiFailObject = this.apiFail;
                    checkoutDeliveryFragment.getClass();
                    // The event enum is compared with CheckoutInitStep ordinals to find which
                    // delivery step failed. The failure's state value is passed on to that step's
                    // retry.
                    int eventEnum = apiFailObject.getEventEnum();
                    if (eventEnum == DeliveryViewModel.CheckoutInitStep.SC_DELIVERY_ADDRESS.ordinal()) {
                        // Each matched step posts loading true on the shared view model before
                        // re-issuing its request.
                        CheckoutDeliveryFragment.postLoadingState(checkoutDeliveryFragment.getSharedViewModel(), true);
                        // Retries the address update with both trailing flags set to false.
                        checkoutDeliveryFragment.getViewModel().requestDeliveryUpdate(apiFailObject.getState(), false, false);
                        return;
                    } else if (eventEnum == DeliveryViewModel.CheckoutInitStep.SC_SELECT_DELIVERY.ordinal()) {
                        CheckoutDeliveryFragment.postLoadingState(checkoutDeliveryFragment.getSharedViewModel(), true);
                        checkoutDeliveryFragment.getViewModel().updateDeliveryState(apiFailObject.getState());
                        return;
                    } else if (eventEnum == DeliveryViewModel.CheckoutInitStep.SC_SELECT_CLICK_COLLECT.ordinal()) {
                        CheckoutDeliveryFragment.postLoadingState(checkoutDeliveryFragment.getSharedViewModel(), true);
                        DeliveryViewModel viewModel = checkoutDeliveryFragment.getViewModel();
                        int state = apiFailObject.getState();
                        int defaultValue = DeliveryViewModel.DEFAULT_VALUE;
                        // Re-selects the delivery type for the failed state, with both remaining
                        // arguments null.
                        viewModel.selectDeliveryType(state, null, null);
                        return;
                    } else {
                        // An unmatched event does nothing: no loading state is posted and no
                        // request is made.
                        return;
                    }
                }
            case 1:
                int i3 = CreditPaymentFragment.DEFAULT_FLAG;
                Function0<Unit> function02 = this.action;
                if (function02 != null) {
                    function02.invoke();
                    return;
                } else {
                    CreditPaymentFragment checkoutFragment = (CreditPaymentFragment) this.owner;
                    // Hands both view models and the failure to the payment fragment's own
                    // recovery routine.
                    checkoutFragment.handleFailObject(checkoutFragment.getViewModel(), checkoutFragment.getSharedViewModel(), this.apiFail);
                    return;
                }
            default:
                int i4 = PaymentMethodFragment.DEFAULT_INDEX;
                Function0<Unit> function03 = this.action;
                if (function03 != null) {
                    function03.invoke();
                    return;
                } else {
                    PaymentMethodFragment paymentMethodFragment = (PaymentMethodFragment) this.owner;
                    // Unlike kind 1, this recovery takes the fragment's binding instead of a
                    // shared view model.
                    paymentMethodFragment.handleFailObject(paymentMethodFragment.getViewModel(), paymentMethodFragment.getBinding(), this.apiFail);
                    return;
                }
        }
    }
}
