/*
 * Handles the result of a card BIN check for the payment screen. A failed call is reported to the
 * error log unless it is a network error. Every failure, network errors included, is then passed
 * to the view model as a card-payment step error. A success whose message contains the accepted
 * phrase moves on to JWT generation when a payment session exists. Any other success is logged and
 * shown as a snackbar.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.checkout3.CheckoutResponse
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.payerauth.JWTRequest
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal

class BinValidationCallback(
    private val viewModel: PaymentViewModel2,
    private val bin: Long
) : ResultCallback {
    override fun onError(code: Int, message: String) {
        val errorCode = ErrorCode.NETWORK_ERROR.code
        // Network errors skip only this reporting block; the emitError call below still runs for
        // them.
        if (code != errorCode) {
            val additionalInfo =
                ErrorReporter.describeDevice() + " , bin: $bin"
            // Example: message "timeout", code 500 and bin 123456 give "pcBinValidation - error:
            // (timeout , ) , 500" followed by the device description and " , bin: 123456".
            val exception =
                Exception(
                    "pcBinValidation - error: (" + message + " , " + ") , " + code + additionalInfo
                )
            val journeyType =
                viewModel.paymentSession.cardAuthResponse?.cardAuthRequest?.journeyType
            ErrorReporter.logNonFatal(
                PaymentViewModel2.errorTag(journeyType),
                "Error",
                exception
            )
        }
        viewModel.emitError(PaymentViewModel2.PaymentStep.PAY_VIA_CARD, message, code)
    }

    override fun onSuccess(result: Any) {
        // Throws ClassCastException if the service delivers anything other than a
        // CheckoutResponse.
        val response = result as CheckoutResponse
        // Acceptance is decided by a substring match on the message, and a null message takes the
        // decline branch.
        if (response.message?.contains("PAYMENT CARD BIN VALIDATION - Card Accepted") == true) {
            // With no payment session, an accepted card does nothing further: no loading state, no
            // token request and no error.
            if (viewModel.hasPaymentSession()) {
                viewModel.loadingLive.value = Event(true)
                val cardAuthRequest = viewModel.paymentSession.cardAuthResponse?.cardAuthRequest
                // Missing request fields fall back to a zero amount and the current brand id.
                val jwtRequest = JWTRequest(
                    cardAuthRequest?.cartId,
                    cardAuthRequest?.amount ?: BigDecimal.ZERO,
                    cardAuthRequest?.websiteIdentifier ?: BrandHelper.getInstance().brandId
                )
                // Token generation runs on the IO dispatcher inside viewModelScope, so it is
                // cancelled if the view model is cleared.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    GenJwtTokenCoroutine(jwtRequest, viewModel).invokeSuspend()
                }
            }
        } else {
            ErrorReporter.logNonFatal(
                PaymentViewModel2.errorTag(viewModel.paymentSession.cardAuthResponse?.cardAuthRequest?.journeyType),
                "LogOnly",
                Exception("binValidation fail false: $response")
            )
            viewModel.generalErrorLive.postValue(
                Event(
                    SnackbarMessage(
                        message = StringResource(
                            response.message
                                ?: ErrorCode.PAYMENT_DECLINE_USE_ANOTHER_CARD.message
                        ),
                        errorCode = ErrorCode.PAYMENT_DECLINE_USE_ANOTHER_CARD.code
                    )
                )
            )
        }
    }
}
