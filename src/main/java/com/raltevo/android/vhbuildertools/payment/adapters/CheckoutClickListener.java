/*
 * One click listener serves three buttons, chosen by the action code. Each path takes the
 * CheckoutItemHolder from the adapter's callback and works on that holder's CreditPaymentFragment.
 * It then closes the checkout activity's dialog when both the activity and its dialogManager are
 * non-null. Code 0 retries loading, 1 picks the card option and any other value picks the Gpay
 * option.
 */
package com.raltevo.android.vhbuildertools.payment.adapters;

import android.view.View;

import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter;
import com.raltevo.android.vhbuildertools.checkout.CreditPaymentFragment;
import com.raltevo.android.vhbuildertools.checkout.CheckoutItemHolder;
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;
import com.raltevo.android.vhbuildertools.viewutils.ViewUtils2;

import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutActivity;

public final class CheckoutClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0, 1, or any other value for the default path.
     */
    public final int action;
    public final PaymentOptionsAdapter adapter;

    public CheckoutClickListener(final PaymentOptionsAdapter adapter, final int action) {
        this.action = action;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View view) {
        PaymentOptionsAdapter paymentOptionsAdapter = this.adapter;
        switch (this.action) {
            case 0: {
                // Requires the adapter's callback to be a CheckoutItemHolder; any other callback
                // fails this cast.
                CheckoutItemHolder holder = (CheckoutItemHolder) paymentOptionsAdapter.callback;
                CreditPaymentFragment dataSource = holder.dataSource;
                // Only start one retry at a time
                if (!dataSource.getViewModel().pendingRetry) {
                    // Set before the reload starts, so a second tap while the flag is still true
                    // starts no new reload.
                    dataSource.getViewModel().pendingRetry = true;
                    PaymentViewModel2.PaymentStep initCard = PaymentViewModel2.PaymentStep.INIT_CARD;
                    // In the card-initialisation step the retry re-initialises the card. In any
                    // other step it marks forceRefreshOnResume and reloads the checkout data.
                    if (holder.itemState == initCard) {
                        dataSource.getViewModel().initPaymentCards(false);
                    } else {
                        dataSource.forceRefreshOnResume = true;
                        dataSource.getViewModel().initPaymentFlow(true, dataSource.pendingCreditRefresh, true, false, false, false, false);
                    }
                }
                // Runs outside the pendingRetry check, so the dialog closes even when a retry was
                // already pending.
                CheckoutActivity checkoutActivity = dataSource.getCheckoutActivity();
                if (checkoutActivity != null) {
                    BottomSheetPresenter dialogManager = checkoutActivity.dialogManager;
                    if (dialogManager != null) {
                        ViewUtils2.dismissDialog(dialogManager);
                    }
                }
                return;
            }
            case 1: {
                CheckoutItemHolder holder = (CheckoutItemHolder) paymentOptionsAdapter.callback;
                CreditPaymentFragment dataSource = holder.dataSource;
                PaymentViewModel2.PaymentStep initCard = PaymentViewModel2.PaymentStep.INIT_CARD;
                // In the INIT_CARD state the card entry is reset. In any other state,
                // emitCreditServiceError(false) is called on the view model instead.
                if (holder.itemState == initCard) {
                    dataSource.resetCardEntry();
                } else {
                    dataSource.getViewModel().emitCreditServiceError(false);
                }
                // The tapped button chooses its option.
                dataSource.onCardOptionChanged(Boolean.TRUE);
                CheckoutActivity checkoutActivity = dataSource.getCheckoutActivity();
                if (checkoutActivity != null) {
                    BottomSheetPresenter dialogManager = checkoutActivity.dialogManager;
                    if (dialogManager != null) {
                        ViewUtils2.dismissDialog(dialogManager);
                    }
                }
                return;
            }
            // Any action other than 0 or 1 lands here, so codes such as 2 or -1 both call
            // onGpayOptionChanged.
            default: {
                CheckoutItemHolder holder = (CheckoutItemHolder) paymentOptionsAdapter.callback;
                CreditPaymentFragment dataSource = holder.dataSource;
                PaymentViewModel2.PaymentStep initCard = PaymentViewModel2.PaymentStep.INIT_CARD;
                // Same state check as the card branch: INIT_CARD resets the card entry, and any
                // other state calls emitCreditServiceError(false).
                if (holder.itemState == initCard) {
                    dataSource.resetCardEntry();
                } else {
                    dataSource.getViewModel().emitCreditServiceError(false);
                }
                dataSource.onGpayOptionChanged(Boolean.TRUE);
                CheckoutActivity checkoutActivity = dataSource.getCheckoutActivity();
                if (checkoutActivity != null) {
                    BottomSheetPresenter dialogManager = checkoutActivity.dialogManager;
                    if (dialogManager != null) {
                        ViewUtils2.dismissDialog(dialogManager);
                    }
                }
                return;
            }
        }
    }
}
