/*
 * Handles a dialog being cancelled, for example by back press or a tap outside, for several owner
 * types chosen by kind. Most kinds pass the ApiFailObject payload to the owner's activity through
 * handleApiFail. Kind 4 passes it to the fragment's onFailure, and kind 2 closes nominated-day
 * delivery instead. owner and payload are untyped, so each branch casts them, and the caller must
 * pair kind with matching objects.
 */
package com.raltevo.android.vhbuildertools.checkout;

import android.content.DialogInterface;

import com.raltevo.android.vhbuildertools.address6.BaseFragment;
import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject;
import com.raltevo.android.vhbuildertools.basket.CheckoutCart;
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;
import com.raltevo.android.vhbuildertools.makeAPayment.BasePaymentFragment;
import com.raltevo.android.vhbuildertools.paymentmethod.PaymentMethodFragment;

import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForFragment;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DialogCancelListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Shortcut for kind 1, the credit payment fragment case.
     */
    public DialogCancelListener(ApiFailObject apiFailObject, CreditPaymentFragment checkoutFragment) {
        this.kind = 1;
        this.payload = apiFailObject;
        this.owner = checkoutFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Object payload = this.payload;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                int i1 = CheckoutDeliveryFragment.INITIAL_STATE;
                // getBaseActivity() is cast to BaseActivityForFragment, so a host of another type
                // throws here. A null host just skips the handling.
                BaseActivityForFragment baseActivity1 = (BaseActivityForFragment) ((CheckoutDeliveryFragment) owner).getBaseActivity();
                if (baseActivity1 != null) {
                    baseActivity1.handleApiFail((ApiFailObject) payload);
                    return;
                }
                return;
            case 1:
                int i2 = CreditPaymentFragment.DEFAULT_FLAG;
                ApiFailObject apiFailObject = (ApiFailObject) payload;
                CreditPaymentFragment checkoutFragment = (CreditPaymentFragment) owner;
                // A failure during the pay-via-credit step first resets the credit payment state
                // and is then reported like any other failure.
                if (apiFailObject.getEventEnum() == PaymentViewModel2.PaymentStep.PAY_VIA_CREDIT.ordinal()) {
                    checkoutFragment.resetCreditPayment();
                }
                BaseActivityForFragment baseActivity2 = (BaseActivityForFragment) checkoutFragment.getBaseActivity();
                if (baseActivity2 != null) {
                    baseActivity2.handleApiFail(apiFailObject);
                    return;
                }
                return;
            case 2:
                // The nominated-day close runs only when owner is null, and the payload must then
                // be a CloseNominatedDayAction.
                if ((CheckoutCart.NominatedDaySlot) owner == null) {
                    ((CloseNominatedDayAction) payload).dismissNominatedDayDelivery();
                    return;
                }
                return;
            case 3:
                // Payment fragments expose getNativeActivity(), which needs no cast.
                BaseActivityForFragment baseActivity3 = ((BasePaymentFragment) owner).getNativeActivity();
                if (baseActivity3 != null) {
                    baseActivity3.handleApiFail((ApiFailObject) payload);
                    return;
                }
                return;
            // Kind 4 reports to the fragment itself rather than to an activity.
            case 4:
                ((BaseFragment) owner).onFailure((ApiFailObject) payload);
                return;
            default:
                int i5 = PaymentMethodFragment.DEFAULT_INDEX;
                BaseActivityForFragment baseActivity6 = ((PaymentMethodFragment) owner).getNativeActivity();
                if (baseActivity6 != null) {
                    baseActivity6.handleApiFail((ApiFailObject) payload);
                    return;
                }
                return;
        }
    }
}
