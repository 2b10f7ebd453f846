/*
 * A single dialog click handler for CreditPaymentFragment, with kind picking the action. Kinds 0
 * and 1 proceed with credit-only payment, with the decline flag on or off. Kind 2 restarts the
 * payment flow, kind 3 opens the credit application, and any other value closes the host activity.
 * Every branch dismisses the dialog.
 */
package com.raltevo.android.vhbuildertools.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;

import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker;

public final class CreditDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final CreditPaymentFragment fragment;

    public CreditDialogClickListener(CreditPaymentFragment checkoutFragment, int i) {
        this.kind = i;
        this.fragment = checkoutFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                int i2 = CreditPaymentFragment.DEFAULT_FLAG;
                CreditPaymentFragment this$0 = this.fragment;
                // The flag is written before proceedCreditOnlyPayment() is called, so it already
                // holds this choice when that call starts.
                this$0.getViewModel().creditDeclined = true;
                this$0.getViewModel().proceedCreditOnlyPayment();
                dialogInterface.dismiss();
                return;
            case 1:
                int i3 = CreditPaymentFragment.DEFAULT_FLAG;
                CreditPaymentFragment this$02 = this.fragment;
                this$02.getViewModel().creditDeclined = false;
                this$02.getViewModel().proceedCreditOnlyPayment();
                dialogInterface.dismiss();
                return;
            case 2:
                CreditPaymentFragment this$03 = this.fragment;
                // Marks a credit payment as pending before the flow starts again with the boolean
                // arguments false, true, false.
                this$03.pendingCreditPayment = true;
                PaymentViewModel2.startPaymentFlow(this$03.getViewModel(), false, true, false);
                dialogInterface.dismiss();
                return;
            case 3:
                int i5 = CreditPaymentFragment.DEFAULT_FLAG;
                CreditPaymentFragment this$04 = this.fragment;
                Context context = this$04.s();
                // With no context, the analytics event and the credit application are skipped, but
                // the dialog is still dismissed.
                if (context != null) {
                    FirebaseEventTracker.Companion.getClass();
                    FirebaseEventTracker.Companion.getInstance().logPaymentPageCta("Apply For Credit");
                    this$04.openCreditApplication((com.raltevo.android.vhbuildertools.sv.i.a) context);
                }
                dialogInterface.dismiss();
                return;
            default:
                int i6 = CreditPaymentFragment.DEFAULT_FLAG;
                CreditPaymentFragment this$05 = this.fragment;
                // Dismisses before finishing the activity. If getBaseActivity() returns null, only
                // the dismissal happens.
                dialogInterface.dismiss();
                Activity baseActivity = this$05.getBaseActivity();
                if (baseActivity != null) {
                    baseActivity.finish();
                    return;
                }
                return;
        }
    }
}
