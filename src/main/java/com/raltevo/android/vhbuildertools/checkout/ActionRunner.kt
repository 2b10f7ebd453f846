/*
 * Wraps one fragment action in a no-argument function, so a single class can stand in for several
 * callbacks. invoke picks the branch from the index fixed at construction and calls straight into
 * the fragment or its view models.
 */
package com.raltevo.android.vhbuildertools.checkout

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.resources3.StringResources
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity

/**
 * Runs one of the payment screen's actions against [owner]; [actionIndex] selects which one.
 */
class ActionRunner(
    val owner: CreditPaymentFragment,
    val actionIndex: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Indices 0 to 6 map to fixed actions; any other value, negative ones included, falls to
        // the last branch, which sets the collect-from text.
        when (actionIndex) {
            0 -> {
                owner.checkoutViewModel().onEvent(AnalyticsEvent.PaymentInteractionEvent(interactionValue = AnalyticsEvent.PaymentInteractionEvent.PaymentInteractionValue.EDIT_BILLING_ADDRESS))
            }

            1 -> owner.navigateBack()
            // The delivery option and amount are read from the fragment when the action runs, not
            // when the runner is built, and true is passed along with them.
            2 -> PaymentViewModel2.refreshPaymentOptions(owner.paymentViewModel(), true, owner.deliveryOption, owner.paymentAmount)
            3 -> owner.binding.content.footer.actionButton.isClickable = false
            4 -> owner.showError(ErrorCode.GENERAL_ERROR.getCode())
            5 -> owner.retryPayment()
            // The help URL is looked up from the fragment's web links on each run.
            6 -> UrlWebViewActivity.start(owner.requireContext(), owner.webLinks.helpUrl(), false)
            else -> owner.paymentViewModel().setCollectFromText(owner.getString(StringResources.next_day_cc_collect_from))
        }
    }
}
