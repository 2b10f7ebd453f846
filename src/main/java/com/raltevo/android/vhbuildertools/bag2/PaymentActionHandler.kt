/*
 * Handles three unrelated two-argument actions chosen by kind. The three constructor objects are
 * typed Any? and cast in each branch to what that branch needs, so the same field holds a
 * different type for each kind. Kind 0 sends a URL either to a web view or to deep-link handling.
 * Kind 1 forwards a size-guide filter choice and tracks it, and every other kind logs a saved-card
 * update error and emits it to the payment view model. A wrong argument or field type throws
 * ClassCastException at the cast.
 */
package com.raltevo.android.vhbuildertools.bag2

import android.content.Context
import android.net.Uri
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.paymentcard.AddEditCardRequest
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2.PaymentStep
import com.raltevo.android.vhbuildertools.actions.ActionsCompat
import com.raltevo.android.vhbuildertools.actions.ActionsHost
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.pdpevents2.SizeGuideInteractionEvent
import com.raltevo.android.vhbuildertools.navigation3.Consumer
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.sizeguide.LoadedSizeGuideUiState
import com.raltevo.android.vhbuildertools.sizeguide.LoadedSizeGuideUiState.Filter
import com.raltevo.android.vhbuildertools.sizeguide.LoadedSizeGuideUiState.Filter.FilterOption
import com.raltevo.android.vhbuildertools.state.DeepLinkRouter
import com.raltevo.android.vhbuildertools.state.WebDestination
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

// Kind 0 opens a URL, kind 1 handles a size guide filter choice,
// any other kind reports a failed saved card update.
class PaymentActionHandler(
    private val listener: Any?,
    private val callback: Any?,
    private val handler: Any?,
    private val kind: Int
) : (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val context = first as Context
                val urlString = second as String
                val uri = Uri.parse(urlString)
                // The parsed destination decides the route. A WebDestination opens the original
                // string in a web view, and anything else goes to the activity's deep-link
                // handling.
                val destination = DeepLinkRouter.parseDeepLink(uri)
                // A null listener makes the web route do nothing. Otherwise the Consumer is given
                // false before handler, which must be both ActionsCompat and BaseActivity, handles
                // the destination.
                if (destination is WebDestination) {
                    (listener as ActionsHost?)?.let { app ->
                        app.navigateToWebView(context, urlString)
                    }
                } else {
                    (callback as Consumer).accept(false)
                    (handler as ActionsCompat as BaseActivity).handleDeepLink(destination)
                }
            }
            1 -> {
                val filter = first as Filter
                val option = second as FilterOption
                (listener as (Filter, FilterOption) -> Unit)(filter, option)
                // The listener is called before this state is read. The state must hold at least
                // one display filter, since index 0 is read.
                val loaded = handler as LoadedSizeGuideUiState
                // Report the first displayed filter and its selected option
                val value = loaded.displayFilters[0].selectedOption.name
                val key = loaded.displayFilters[0].name
                (callback as AnalyticsService).track(
                    SizeGuideInteractionEvent(
                            sizeGuideValue = value,
                            nameOfFilter = key
                        )
                )
            }
            else -> {
                val message = first as String
                val code = second as Int
                // Network errors skip logging but still reach emitPaymentError below.
                if (code != ErrorCode.NETWORK_ERROR.code) {
                    // Only non-network codes build a log entry holding the message, the code, the
                    // device description and the card's expiry date. The error is emitted with the
                    // PAY_VIA_CARD step whatever the code.
                    val session = ErrorReporter.describeDevice()
                    val card = callback as AddEditCardRequest
                    val expiryDate = card.expiryDate
                    ErrorReporter.logNonFatal(
                        "payment_card_service_error",
                        "Error",
                        Exception(
                            "updateExpiredSavedCard - error: ($message , $code) , $session , token: <redacted>" +
                                ", instrumentToken: <redacted> , expiryDate: $expiryDate"
                        )
                    )
                }
                (handler as PaymentViewModel2).emitPaymentError(PaymentStep.PAY_VIA_CARD, message, code)
            }
        }
    }
}
