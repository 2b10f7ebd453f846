package com.raltevo.android.vhbuildertools.paymentmethod

import android.view.View
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.cardtype.PaymentFlow
import com.raltevo.android.vhbuildertools.delivery2.PaymentType

/**
 * Clicks of the payment method screen, chosen by kind: 2 the pay button, 3 the card section's
 * button (saved cards), 4 the close image (the activity's exit-journey sheet, through closeEvent),
 * 5 the green info box's close button, 6 the back image.
 */
class PaymentMethodClickListener(private val fragment: PaymentMethodFragment, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        with(fragment) {
            when (kind) {
                2 -> {
                    // The card form is checked first; a valid form pays the chosen amount by card
                    // as a My Account payment. It has no cart, so like a Google Pay one it skips the
                    // cart's session update and goes straight to the card chain.
                    if (buildPaymentCardLayout(isRefreshCardList = true).isValid) {
                        val amount = viewModel.accountRepository.paymentAmount
                        if (amount != null && viewModel.preparePaymentCardValidationRequest(amount, PaymentFlow.MAKE_A_PAYMENT_MYACCOUNT, true)) {
                            viewModel.trackAddPaymentInfo(PaymentType.CARD)
                            viewModel.generateFlexKey()
                        } else {
                            viewModel.emitGeneralError()
                        }
                    }
                }
                3 -> showSavedCardDialog()
                4 -> sharedViewModel.closeEvent.value = Event(true)
                5 -> viewModel.greenInfoBoxVisible.value = false
                6 -> activity?.onBackPressed()
            }
        }
    }
}
