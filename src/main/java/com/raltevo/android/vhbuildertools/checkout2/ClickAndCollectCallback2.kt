/*
 * Handles the result of a click-and-collect selection for DeliveryViewModel. Both outcomes clear
 * the loading flag and go to an optional outer callback, and on success the mode value picks a
 * follow-up event.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.basket.ClickToCollectRequest
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers

class ClickAndCollectCallback2(
    private val viewModel: DeliveryViewModel,
    private val mode: Int,
    val callback: ResultCallback<CheckoutCart>?,
    private val request: ClickToCollectRequest
) : ResultCallback<CheckoutCart> {
    /**
     * Network errors are not logged. Every error clears loading, then goes to the outer callback
     * if there is one, or else to subscriptionInfoLive as an ApiFailObject for the
     * SC_SELECT_CLICK_COLLECT step.
     */
    override fun onError(errorCode: Int, message: String) {
        if (errorCode != ErrorCode.NETWORK_ERROR.code) {
            val err = "error: ($message , $errorCode) , ${ErrorReporter.describeDevice()} , request: $request"
            ErrorReporter.logNonFatal("shopping_cart_service_error", "Error", Exception("scSelectClickAndCollect - $err"))
        }
        viewModel.isLoading.value = Event(false)
        // onError returns Unit, which is non-null, so the run block executes only when callback is
        // null.
        callback?.onError(errorCode, message) ?: run {
            viewModel.subscriptionInfoLive.value = Event(ApiFailObject(DeliveryViewModel.CheckoutInitStep.SC_SELECT_CLICK_COLLECT.ordinal, message, errorCode, false, isServiceUnavailable = PaymentHelpers.isDeclinedError(errorCode)))
        }
    }

    override fun onSuccess(response: CheckoutCart) {
        viewModel.trackDeliveryCheckout()
        viewModel.isLoading.value = Event(false)
        callback?.onSuccess(response)

        // This runs after the outer callback. Mode 0 navigates onward, 1 raises
        // expressChoiceEvent(true), and any other value does nothing more.
        when (mode) {
            0 -> {
                viewModel.triggerNavigation()
            }
            1 -> {
                viewModel.expressChoiceEvent.value = Event(true)
            }
        }
    }
}
