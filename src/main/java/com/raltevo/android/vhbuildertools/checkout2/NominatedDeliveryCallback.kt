/*
 * Handles the nominated-delivery validity check: success goes straight to the supplied handler,
 * while failure is logged and shown as a general error.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.basket.DeliverySpeedRequest
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.model3.ErrorReporter

class NominatedDeliveryCallback(
    private val successHandler: ((CheckoutCart) -> Unit),
    private val viewModel: PaymentViewModel2,
    private val request: DeliverySpeedRequest
) : ResultCallback<CheckoutCart> {
    /**
     * Network errors are not logged; other errors are logged with the saved state handle and the
     * request for diagnosis.
     */
    override fun onError(errorCode: Int, message: String) {
        if (errorCode != ErrorCode.NETWORK_ERROR.code) {
            val err = "error: ($message , $errorCode) , ${ErrorReporter.describeDevice()} , state: ${viewModel.savedStateHandle} , request: $request"
            ErrorReporter.logNonFatal("shopping_cart_service_error", "Error", Exception("checkNominatedDeliveryValid - $err"))
        }
        viewModel.loadingLive.value = Event(false)
        // After loading is cleared, the snackbar always shows GENERAL_ERROR's message and code
        // rather than the server's message.
        viewModel.snackbarLive.value = Event(SnackbarMessage(StringResource(ErrorCode.GENERAL_ERROR.message), ErrorCode.GENERAL_ERROR.code))
    }

    /**
     * Loading is not cleared here; that is left to successHandler.
     */
    override fun onSuccess(response: CheckoutCart) {
        successHandler.invoke(response)
    }
}
