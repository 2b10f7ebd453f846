/*
 * Handles clicks on the payment method screen, choosing the reaction by the action id fixed at
 * construction and acting on the wrapped PaymentMethodFragment. The DISPLAY_PAYMENT_DETAILS path
 * validates the card form, then builds and shows a review bottom sheet. It wires that sheet's
 * buttons back to new instances of this listener, so a place-order click reaches executePayment
 * through the else branch. Ids belong to this companion; the same names in MakeAPaymentActions
 * carry different numbers.
 */
package com.raltevo.android.vhbuildertools.paymentmethod

import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.binding.PaymentReviewPayBottomSheetBinding
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.cardtype.CardBrand
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers
import com.raltevo.android.vhbuildertools.resources.R

class MakeAPaymentClickListener(private val fragment: PaymentMethodFragment, private val actionId: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        with (fragment) {
            when (actionId) {
                USE_NEW_CARD -> {
                    paymentCallbacks.dismiss()
                    findNavController().u()
                }
                RETRY_TOKEN -> {
                    // The DISABLE_BACK_BUTTON callback has no branch of its own in
                    // MakeAPaymentActions, so when the view model runs it, a true loading state is
                    // posted.
                    viewModel.retryTokenFetch(MakeAPaymentActions(this, MakeAPaymentActions.DISABLE_BACK_BUTTON))
                    paymentCallbacks.dismiss()
                }
                RESET_ACTIVITY -> {
                    executePayment()
                }
                EXECUTE_PAYMENT -> {
                    executePayment()
                }
                CALL_CUSTOMER_SUPPORT -> {
                    // Nothing happens when paymentActivity is null.
                    paymentActivity?.callCustomerSupport()
                }
                DISPLAY_PAYMENT_DETAILS -> {
                    // The form is pushed into the fragment and validated before anything is shown.
                    // An invalid form shows no sheet and only reports each error message to
                    // analytics.
                    updateCardForm(viewModel.cardForm, true)
                    val validation = validateFields(true)
                    if (validation.isValid) {
                        val binding = PaymentReviewPayBottomSheetBinding.inflate(
                            LayoutInflater.from(
                                context
                            )
                        )
                        paymentCallbacks.showBottomSheet(binding, requireContext())
                        // Only when useSavedCard yields exactly false are the icon and label
                        // rebuilt from the typed number; true or null keeps whatever the form
                        // already holds.
                        if (viewModel.cardForm.useSavedCard.d() == false) {
                            // Spaces are stripped before the brand lookup. For example, "4111 1111
                            // 1111 1234" becomes "4111111111111234", giving the label "•••• 1234".
                            // The !! throws if the input text is null.
                            val cardNumber = viewModel.cardForm.cardNumberInput.text.d()!!.toString().replace(" ", "")
                            val cardType = PaymentHelpers.getCardType(cardNumber)
                            when (cardType) {
                                CardBrand.MAESTRO -> {
                                    viewModel.cardForm.cardIcon.k(R.drawable.ic_payment_maestro_light)
                                }
                                CardBrand.MASTER -> {
                                    viewModel.cardForm.cardIcon.k(R.drawable.ic_payment_mastercard_light)
                                }
                                CardBrand.VISA -> {
                                    viewModel.cardForm.cardIcon.k(R.drawable.ic_payment_visa_light)
                                }
                                else -> {
                                    // Unrecognised brands fall back to the Visa icon.
                                    viewModel.cardForm.cardIcon.k(R.drawable.ic_payment_visa_light)
                                }
                            }
                            viewModel.cardForm.cardLabel.k(
                                "\u2022\u2022\u2022\u2022 ${cardNumber.takeLast(4)}"
                            )
                        }
                        val cardTypeDrawable = viewModel.cardForm.cardIcon.d()
                        // These !! reads throw NullPointerException if the cardIcon or cardLabel
                        // result is null.
                        binding.cardTypeImage.setImageResource(cardTypeDrawable!!)
                        val cardNumberAndExpiry = viewModel.cardForm.cardLabel.d()
                        binding.tvCardNumber.text = cardNumberAndExpiry!!
                        binding.tvPaymentType.text = viewModel.paymentDetails.paymentType
                        binding.tvName.text = BrandHelper.getBrandTitle(viewModel.paymentDetails.account?.name)
                        binding.tvAddress.text = viewModel.customerDetails.address?.displayText ?: ""
                        binding.tvPaymentAmount.text = viewModel.paymentDetails.formattedAmount
                        // GO_TO_PAYMENT_SUCCESS has no branch of its own, so place-order lands in
                        // else, where the sheet is dismissed and the payment executed.
                        binding.btnPlaceOrder.setOnClickListener(MakeAPaymentClickListener(this, GO_TO_PAYMENT_SUCCESS))
                        binding.closeButton.setOnClickListener(MakeAPaymentClickListener(this, USE_NEW_CARD))
                        binding.cancelButton.setOnClickListener(MakeAPaymentClickListener(this, RETRY_TOKEN))
                    } else {
                        for (message in validation.errors) {
                            analyticsService.track(AnalyticsEvent.ErrorShown(message))
                        }
                    }
                }
                GO_BACK -> {
                    findNavController().u()
                }
                else -> {
                    // Covers GO_TO_PAYMENT_SUCCESS and any unknown id; the sheet is dismissed
                    // before the payment starts.
                    paymentCallbacks.dismiss()
                    executePayment()
                }
            }
        }
    }

    companion object {
        const val USE_NEW_CARD = 0
        const val RETRY_TOKEN = 1
        const val RESET_ACTIVITY = 2
        const val EXECUTE_PAYMENT = 3
        const val CALL_CUSTOMER_SUPPORT = 4
        const val DISPLAY_PAYMENT_DETAILS = 5
        const val GO_BACK = 6
        const val GO_TO_PAYMENT_SUCCESS = 7
    }
}
