/*
 * Click listener for the payment activity that chooses its action by mode. Mode 0 closes the
 * activity with finish, and every other mode shows the activity's bottom sheet through
 * bottomSheetHelper.
 */
package com.raltevo.android.vhbuildertools.makeAPayment;

import android.view.View;

import uk.co.ralvavio.nbrownapp.screens.makeAPayment.NativeMakeAPaymentActivity;

public final class PaymentClickListener implements View.OnClickListener {
    public final int mode;
    public final NativeMakeAPaymentActivity activity;

    public PaymentClickListener(NativeMakeAPaymentActivity nativeMakeAPaymentActivity, int mode) {
        this.mode = mode;
        this.activity = nativeMakeAPaymentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NativeMakeAPaymentActivity nativeMakeAPaymentActivity = this.activity;
        // The mode is fixed at construction, so one listener always performs the same action; any
        // value other than 0 opens the bottom sheet.
        switch (this.mode) {
            case 0:
                NativeMakeAPaymentActivity.Companion companion = NativeMakeAPaymentActivity.INSTANCE;
                nativeMakeAPaymentActivity.finish();
                break;
            default:
                nativeMakeAPaymentActivity.bottomSheetHelper.show();
                break;
        }
    }
}
