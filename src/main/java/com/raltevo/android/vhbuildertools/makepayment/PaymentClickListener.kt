/*
 * Runs one action of the choose-amount screen, picked by the index given at construction;
 * handleClick in PaymentActionHandler maps each clicked view to that index, with -1 for any view
 * it does not match. The selection indices 0, 2 and 3 log an analytics event first. They then
 * rewrite the fragment view model's selection flags so that only the chosen option is true, and
 * set info box visibility, info text and the payment button state. Index 1 exits the journey, 4
 * and 5 move on to the payment-method route, and any other index finishes the activity.
 */
package com.raltevo.android.vhbuildertools.makepayment

import android.view.View
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent.MakePaymentOptionEvent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent.MakePaymentOptionEvent.PaymentOption
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.resources3.StringResources
import java.math.BigDecimal

class PaymentClickListener(val fragment: ChooseAmountFragment, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index){
            0 -> {
                // The event carries the minimum balance as formatted text, built with the screen's
                // currency symbol string.
                fragment.analytics.logAnalyticsEvent(MakePaymentOptionEvent(
                    PaymentOption.MinimumPaymentOption(fragment.priceFormatter.value.formatAmount(fragment.viewModel.minimumBalance, fragment.getString(
                        StringResources.currency_symbol)))))
                val viewModel = fragment.viewModel
                val context = fragment.requireContext()
                val minBalance = fragment.viewModel.minimumBalance
                viewModel.minimumPaymentSelected.value = true
                viewModel.currentBalancePaymentSelected.value = false
                viewModel.otherAmountSelected.value = false
                // Worked example: a minimum balance of 12.50 shows the warning box, hides the
                // green box and enables the button; 0 or a negative value does the reverse.
                viewModel.warningInfoBoxVisible.value = minBalance > BigDecimal(0)
                viewModel.greenInfoBoxVisible.value = minBalance <= BigDecimal(0)
                viewModel.paymentBtnEnabledLive.value = minBalance > BigDecimal(0)

                // The green text is only written in this case; otherwise the earlier text stays,
                // but its box is hidden.
                if (minBalance <= BigDecimal(0)) {
                    viewModel.greenInfoBoxText.value = context.getString(StringResources.payments_up_to_date)
                }
            }
            // A null paymentsUpToDateObserver fails the == false test, so it finishes the activity
            // just like true does.
            1 -> {
                // Handle back navigation logic
                if (fragment.viewModel.paymentsUpToDateObserver.value == false) {
                    // The activity answers a close event with its exit-journey sheet.
                    fragment.sharedViewModel.closeEvent.value = Event(true)
                } else {
                    // If nativeActivity is null, the click does nothing.
                    fragment.nativeActivity?.finish()
                }
            }
            2 ->{
                fragment.analytics.logAnalyticsEvent(
                MakePaymentOptionEvent(
                    PaymentOption.CurrentBalanceOption(fragment.priceFormatter.value.formatAmount(
                        fragment.viewModel.currentBalance,fragment.getString(StringResources.currency_symbol)))))
                 val viewModel = fragment.viewModel
                val context = fragment.requireContext()
                val currentBalance = fragment.viewModel.currentBalance

                viewModel.minimumPaymentSelected.value = false
                viewModel.currentBalancePaymentSelected.value = true
                viewModel.otherAmountSelected.value = false
                // Unlike index 0, the current-balance option always hides the warning and shows
                // the green box, whatever the balance.
                viewModel.warningInfoBoxVisible.value = false
                viewModel.greenInfoBoxVisible.value = true
                viewModel.paymentBtnEnabledLive.value = currentBalance > BigDecimal(0)

                // Example: a current balance of 40 enables the button with the advise text; 0 or
                // less disables it and shows the up-to-date text.
                val infoTextResId = if (currentBalance > BigDecimal(0)) {
                    StringResources.current_payment_advise_text
                } else {
                    StringResources.payments_up_to_date
                }
                viewModel.greenInfoBoxText.value = context.getString(infoTextResId)
            }
            // The screen is left with no info box and a disabled button before navigating, so it
            // stays in that state until another option is chosen.
            3->{
                fragment.analytics.logAnalyticsEvent(MakePaymentOptionEvent(PaymentOption.OtherAmountOption))
                fragment.viewModel.minimumPaymentSelected.value = false
                fragment.viewModel.currentBalancePaymentSelected.value = false
                fragment.viewModel.otherAmountSelected.value = true
                fragment.viewModel.warningInfoBoxVisible.value = false
                fragment.viewModel.greenInfoBoxVisible.value = false
                fragment.viewModel.paymentBtnEnabledLive.value = false
                fragment.nativeActivity?.nbNavigator?.navigateInDirection(NavigationRoute.MAKE_A_PAYMENT_OTHER_AMOUNT)
            }
            // handleClick sends the save and cancel buttons of buttonState here, and both go to
            // the same route.
            4->{
                fragment.nativeActivity?.nbNavigator?.navigateInDirection(NavigationRoute.MAKE_A_PAYMENT_PAYMENT_METHOD)
            }
            5->{
                fragment.nativeActivity?.nbNavigator?.navigateInDirection(NavigationRoute.MAKE_A_PAYMENT_PAYMENT_METHOD)
            }
            else -> {
                // This includes -1 from handleClick for an unmatched view.
                fragment.nativeActivity?.finish()
            }
        }
    }
}
