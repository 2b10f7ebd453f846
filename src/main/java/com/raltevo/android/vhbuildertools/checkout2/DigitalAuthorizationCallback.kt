/*
 * Handles the digital-authorization response for PaymentViewModel2. A status of exactly
 * "AUTHORIZED" stores the response on the current place-order payment and hands control to
 * PaymentViewModel2.onAuthorized. Any other status is logged and shown as a general-error snackbar
 * with the response's message. An error is logged unless it is a network error, then passed to
 * handleStepFailure for the DIGITAL_AUTHORIZATION step. Every outcome ends with a cart refresh in
 * viewModelScope.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.digitalauth.DigitalAuthRequest
import com.raltevo.android.vhbuildertools.digitalauth.DigitalAuthResponse
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay

class DigitalAuthorizationCallback(
    private val viewModel: PaymentViewModel2,
    private val request: DigitalAuthRequest
) : ResultCallback {
    override fun onSuccess(result: Any?) {
        val ppDigitalAuthResponse = result as DigitalAuthResponse
        // Exact, case-sensitive match; any other status, including null, takes the failure branch.
        val isAuthorized = ppDigitalAuthResponse.status == "AUTHORIZED"

        if (isAuthorized) {
            // With no place-order payment the ?. call skips storing the response, but onAuthorized
            // still runs.
            viewModel.paymentSession.placeOrderPayment?.setDigitalAuthResponse(ppDigitalAuthResponse)
            PaymentViewModel2.onAuthorized(viewModel)
        } else {
            val deviceInfo = ErrorReporter.describeDeviceInfo()
            val formattedErrorString =
                "ptDigitalAuthorization - fail: $ppDigitalAuthResponse , $deviceInfo"
            // The tag here comes from the request given to this callback, while onError takes the
            // journey type from the session's card auth request.
            ErrorReporter.logNonFatal(PaymentViewModel2.errorTag(request.journeyType),
                "LogOnly", Exception(formattedErrorString))
            viewModel.generalErrorLive.value = Event(
                SnackbarMessage(StringResource(ppDigitalAuthResponse.message),
                errorCode = ErrorCode.GENERAL_ERROR.code))
        }
        // The refresh waits 1000 ms after approval or rejection; it is cancelled if viewModelScope
        // is cleared first.
        viewModel.viewModelScope.launch {
            delay(1000L)
            viewModel.refreshCart(true)
        }
    }

    override fun onError(errorCode: Int, message: String) {
        if (errorCode != ErrorCode.NETWORK_ERROR.code) {
            val deviceInfo = ErrorReporter.describeDeviceInfo()
            val formattedErrorString =
                "ptDigitalAuthorization - error: ($message , ) , $errorCode$deviceInfo"
            ErrorReporter.logNonFatal(PaymentViewModel2.errorTag(viewModel.paymentSession.placeOrderPayment?.cardAuthRequest?.journeyType),
                "Error", Exception(formattedErrorString))
        }
        viewModel.handleStepFailure(PaymentViewModel2.PaymentStep.DIGITAL_AUTHORIZATION, message, errorCode)
        // delay(0L) returns at once, so after an error the refresh starts without waiting.
        viewModel.viewModelScope.launch {
            delay(0L)
            viewModel.refreshCart(true)
        }
    }
}
