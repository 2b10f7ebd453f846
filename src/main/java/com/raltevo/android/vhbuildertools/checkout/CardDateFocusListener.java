/*
 * Normalises the card expiry fields of a CreditPaymentFragment when they lose focus: kind 0
 * handles the month value and any other kind handles the year. Each branch reads the current value
 * from the view model's cardInput and skips null or empty values. It writes back an expanded
 * string only when the value has one specific length.
 */
package com.raltevo.android.vhbuildertools.checkout;

import android.view.View;

import java.util.Calendar;

import kotlin.text.StringsKt;

import com.raltevo.android.vhbuildertools.payment3.PaymentCardViewModel;

public final class CardDateFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final CreditPaymentFragment fragment;

    public CardDateFocusListener(CreditPaymentFragment checkoutFragment, int i) {
        this.kind = i;
        this.fragment = checkoutFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Stays null when the field's value is null, which skips the write-back.
        Integer length = null;
        switch (this.kind) {
            case 0:
                int i2 = CreditPaymentFragment.DEFAULT_FLAG;
                CreditPaymentFragment this$0 = this.fragment;
                // Gaining focus is ignored; only leaving the field triggers formatting.
                if (!z) {
                    CharSequence month = (CharSequence) this$0.getViewModel().cardViewState.cardInput.expiryMonth.d();
                    if (month != null && month.length() != 0) {
                        PaymentCardViewModel paymentCardViewModel = this$0.getViewModel().cardViewState;
                        String str = (String) paymentCardViewModel.cardInput.expiryMonth.d();
                        if (str != null) {
                            length = str.length();
                        }
                        // pads a single-digit month with a leading zero
                        if (length != null && length.intValue() == 1) {
                            // Example: "7" is handed on as "07", while "12" or any longer value is
                            // left as it is.
                            paymentCardViewModel.cardInput.expiryMonth.k("0" + str);
                        }
                    }
                }
                return;
            default:
                int i3 = CreditPaymentFragment.DEFAULT_FLAG;
                CreditPaymentFragment this$02 = this.fragment;
                if (!z) {
                    CharSequence year = (CharSequence) this$02.getViewModel().cardViewState.cardInput.expiryYear.d();
                    if (year != null && year.length() != 0) {
                        PaymentCardViewModel paymentCardViewModel2 = this$02.getViewModel().cardViewState;
                        String str2 = (String) paymentCardViewModel2.cardInput.expiryYear.d();
                        // Calendar field 1 is YEAR, and take(…, 2) keeps its first two digits as
                        // the century prefix.
                        String century = StringsKt.take(String.valueOf(Calendar.getInstance().get(1)), 2);
                        if (str2 != null) {
                            length = str2.length();
                        }
                        // expands a two-digit year with the current century
                        if (length != null && length.intValue() == 2) {
                            // Only a two-digit entry gets the prefix, which makes it four digits.
                            // One-, three- or four-digit entries are not changed.
                            paymentCardViewModel2.cardInput.expiryYear.k(century + str2);
                        }
                    }
                }
                return;
        }
    }
}
