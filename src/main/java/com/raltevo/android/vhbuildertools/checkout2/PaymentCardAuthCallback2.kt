/*
 * Handles the payer-auth validation reply for a card payment. Only the status "AUTHORIZED"
 * succeeds; it stores the reply on the session's placeOrderPayment and runs
 * PaymentViewModel2.onAuthorized. Any other status is logged as non-fatal with the reply, device
 * info and transaction id, and a general-error snackbar is posted. Transport errors are logged
 * unless they are network errors, and every one is passed to emitError for PAY_VIA_CARD.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.payerauth.PayerAuthValidationRequest
import com.raltevo.android.vhbuildertools.payerauth.PayerAuthValidationResponse

class PaymentCardAuthCallback2(
    private val owner: PaymentViewModel2,
    private val authTransaction: PayerAuthValidationRequest
) : ResultCallback {

    override fun onSuccess(response: Any) {
        // The cast throws a ClassCastException for any other response type.
        val validationResponse = response as PayerAuthValidationResponse
        // The match is exact and case-sensitive, so "authorized" or a null status takes the
        // failure branch.
        when (validationResponse.status == "AUTHORIZED") {
            true -> {
                // If placeOrderPayment is null, the safe call skips storing the reply, but
                // onAuthorized still runs.
                owner.paymentSession.placeOrderPayment?.cardAuthResponse = validationResponse
                PaymentViewModel2.onAuthorized(owner)
            }

            false -> {
                val deviceInfo = ErrorReporter.describeDevice()
                val fullMessage =
                    "ptPaymentCardAuthorization - fail: $validationResponse , $deviceInfo , authenticationTransactionId: ${authTransaction.authenticationTransactionId}"
                val exception = Exception(fullMessage)
                // The tag comes from the journey type of the stored auth request; if any link in
                // that chain is null, errorTag receives null.
                ErrorReporter.logNonFatal(
                    PaymentViewModel2.errorTag(owner.paymentSession.placeOrderPayment?.cardAuthRequest?.journeyType),
                    "LogOnly",
                    exception
                )
                // The shown text falls back to the general-error message when the reply has none.
                // The error code is always the general one, even when the server's message is
                // shown.
                owner.generalErrorLive.value =
                    Event(
                        SnackbarMessage(
                            message = StringResource(
                                validationResponse.message
                                    ?: ErrorCode.GENERAL_ERROR.message
                            ), errorCode = ErrorCode.GENERAL_ERROR.code
                        )
                    )
            }
        }
    }

    override fun onError(errorCode: Int, message: String) {
        if (errorCode != ErrorCode.NETWORK_ERROR.code) {
            val deviceInfo = ErrorReporter.describeDevice()
            val fullMessage =
                "ptPaymentCardAuthorization - error: ($message , $errorCode) , $deviceInfo , authenticationTransactionId: ${authTransaction.authenticationTransactionId}"
            ErrorReporter.logNonFatal(
                PaymentViewModel2.errorTag(owner.paymentSession.placeOrderPayment?.cardAuthRequest?.journeyType),
                "Error",
                Exception(fullMessage)
            )
        }
        // This runs for every code, network errors included; only the logging above is skipped for
        // them.
        owner.emitError(PaymentStep.PAY_VIA_CARD, message, errorCode)
    }
}
