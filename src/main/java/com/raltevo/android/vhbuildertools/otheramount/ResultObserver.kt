/*
 * Reacts to values observed by OtherAmountFragment, and the id passed at construction picks one
 * branch for each instance. The branches handle an event flag forwarded to the analytics view
 * model, credit details that set the minimum and current balances, the entered amount that drives
 * the payment button and the Google Pay amount, an indicator visibility flag, a submit event, and
 * an event that opens the email-missing bottom sheet. Each branch casts obj to the type it
 * expects, so an instance must be attached only to a source of that type.
 */
package com.raltevo.android.vhbuildertools.otheramount

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.binding.EmailMissingBottomSheetBinding
import com.raltevo.android.vhbuildertools.credit3.CreditDetailsResponse
import com.raltevo.android.vhbuildertools.host.ScreenHost.ActivityHost
import com.raltevo.android.vhbuildertools.payment4.PaymentAmountViewModel
import java.math.BigDecimal

/** Shared observer for [OtherAmountFragment]; [id] selects which observed value is handled. */
class ResultObserver(val fragment: OtherAmountFragment, val id: Int) : Function1<Any?, Unit> {

    override fun invoke(obj: Any?) {
        when (id) {
            0 -> {
                val event = obj as Event<*>
                // The content is cast to Boolean?, and nothing happens unless it comes back
                // non-null.
                val bool = event.getContentIfNotHandled() as Boolean?
                if (bool != null) {
                    fragment.analyticsViewModel().flagLive.setValue(bool)
                }
            }
            1 -> {
                val creditDetailsResponse = obj as CreditDetailsResponse
                val paymentAmountViewModel: PaymentAmountViewModel = fragment.paymentAmountViewModel()
                paymentAmountViewModel.minimumBalance =
                    creditDetailsResponse.agreementDetails?.outstandingInstalment ?: BigDecimal.ZERO
                val paymentAmountViewModel2: PaymentAmountViewModel = fragment.paymentAmountViewModel()
                paymentAmountViewModel2.currentBalance =
                    creditDetailsResponse.agreementDetails?.outstandingBalance ?: BigDecimal.ZERO
                // This runs after both balances are stored. It re-shows the current other amount
                // and then checks the range.
                fragment.updateAmountDisplay(fragment.paymentAmountViewModel().otherAmountObserver.value as Double?)
                fragment.validateAmountRange()
            }
            2 -> {
                val amount = obj as Double?
                fragment.paymentAmountViewModel().paymentBtnEnabledLive.setValue(amount != null)
                // The Google Pay amount changes only when the availability flag is exactly true,
                // so a null flag counts as unavailable. For example, 12.5 becomes BigDecimal 12.5
                // through its canonical string.
                if (fragment.paymentAmountViewModel().isGPayAvailableLive.value == true && amount != null) {
                    fragment.paymentAmountViewModel().gpayAmountLive.setValue(BigDecimal.valueOf(amount))
                }
                fragment.updateAmountDisplay(amount)
            }
            3 -> {
                val visible = obj as Boolean
                // false hides the indicator with GONE, so it takes no layout space.
                fragment.binding.inputField.indicatorView.visibility = if (!visible) View.GONE else View.VISIBLE
            }
            4 -> {
                val event2 = obj as Event<*>
                // Submission runs only when the event yields non-null content, whether that
                // content is true or false.
                if ((event2.getContentIfNotHandled() as Boolean?) != null) {
                    fragment.submitAmount()
                }
            }
            else -> {
                val event3 = obj as Event<*>
                if ((event3.getContentIfNotHandled() as Boolean?) != null) {
                    val context: Context? = fragment.s()
                    // Without a context the event's content is still consumed, but no sheet is
                    // shown.
                    if (context != null) {
                        // Posts a false loading event before inflating the sheet.
                        fragment.paymentAmountViewModel().loadingLive.postValue(Event(false))
                        val inflate = EmailMissingBottomSheetBinding.inflate(LayoutInflater.from(context))
                        // Runs when the sheet is dismissed. It reads the host from the fragment
                        // again at that point, re-enables the bottom actions and shows the back
                        // arrow.
                        val onDismiss: () -> Unit = {
                            val activityHost = fragment.s() as ActivityHost
                            activityHost.setShouldBlockBottomActions(false)
                            activityHost.setShowBackArrow(true)
                        }
                        fragment.errorMessageHandler.showBottomSheet(
                            inflate,
                            context as ActivityHost,
                            fragment.secondarySheetController,
                            onDismiss
                        )
                    }
                }
            }
        }
    }
}
