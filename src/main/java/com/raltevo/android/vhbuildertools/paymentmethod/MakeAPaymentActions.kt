/*
 * Turns an action id into a no-argument callback that acts on a PaymentMethodFragment, so
 * view-model code can trigger fragment work later. Depending on the id, it tracks an analytics
 * event, opens a web view, resets info boxes or posts a loading state.
 */
package com.raltevo.android.vhbuildertools.paymentmethod

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.cardinal.PaymentCardFragment
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity

class MakeAPaymentActions(private val fragment: PaymentMethodFragment, private val actionId: Int): () -> Unit {

    override fun invoke() {
        with(fragment) {
            when (actionId) {
                USE_NEW_CARD -> {
                    analyticsService.track(AnalyticsEvent.PaymentMethodAction)
                }
                CALL_CUSTOMER_SUPPORT -> {
                    UrlWebViewActivity.launch(requireContext(), configRepository.emailUpdateUrl(), false)
                }
                RESET_ACTIVITY -> {
                    fragment.resetInfoBoxes()
                }
                else -> {
                    // Any unmatched id, DISABLE_BACK_BUTTON included, posts a true loading state
                    // through the shared view model.
                    PaymentCardFragment.postLoadingState(sharedViewModel, true)
                }
            }
        }
    }

    companion object {
        const val USE_NEW_CARD = 0
        const val CALL_CUSTOMER_SUPPORT = 1
        const val RESET_ACTIVITY = 2
        const val DISABLE_BACK_BUTTON = 3
    }
}
