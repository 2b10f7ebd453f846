/*
 * Handles the payer-authentication enrollment response for a card payment. With an active session,
 * it first records the processor transaction id on the card auth request and then takes one of
 * three paths. Ringfencing with a non-empty ACS URL passes the transaction id and payload to
 * observers. Ringfencing turned off is logged and shown as a decline. Ringfencing with no ACS URL
 * goes straight to authorization. Failures other than network errors are logged with the session
 * id, and every failure goes to handlePaymentError.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.payerauth.PayerAuthEnrollmentResponse
import com.raltevo.android.vhbuildertools.paymentservices.CardAuthService
import com.raltevo.android.vhbuildertools.services.EnvironmentConfig

class PaymentCardAuthCallback(
    private val viewModel: PaymentViewModel2,
    private val sessionId: String
) : ResultCallback {

    override fun onSuccess(result: Any) {
        // The cast throws ClassCastException for any other result type.
        result as PayerAuthEnrollmentResponse

        // With no payment session nothing happens: no event is posted and the loading state is
        // left untouched.
        viewModel.run {
            if (hasPaymentSession()) {
                // The id is stored before the branch is chosen, so the card auth request holds it
                // on every path, the decline included.
                paymentSession.placeOrderPayment?.cardAuthRequest?.authenticationTransactionId =
                    result.processorTransactionId

                // invokeRingfencing true with a null or empty acsURL fails this test and falls
                // through to the last branch, which authorizes directly.
                if (result.invokeRingfencing
                    && result.acsURL?.isNotEmpty() == true) {
                    val transactionId = result.processorTransactionId
                    val payload = result.payload
                    CardAuthService.FACTORY.create()
                    // In the mock environment the challenge is skipped and the card is authorized
                    // directly; otherwise loading is switched off and the id and payload are
                    // posted as a pair on creditErrorLive.
                    if (EnvironmentConfig.isMockEnvironment()) {
                        authorizePaymentCard()
                    } else {
                        isLoadingLive.postValue(Event(false))
                        creditErrorLive.postValue(
                            Event(Pair(transactionId, payload))
                        )
                    }
                } else if (!result.invokeRingfencing) {
                    ErrorReporter.logNonFatal(
                        PaymentViewModel2.errorTag(paymentSession.placeOrderPayment?.cardAuthRequest?.journeyType),
                        "LogOnly",
                        Exception("ptPaymentCardAuthentication invokeRingfencing false: $result , sessionId: $sessionId")
                    )
                    // The response's own message is shown when it has one, otherwise the standard
                    // decline message; in both cases the decline code is used.
                    generalErrorLive.postValue(
                        Event(
                            SnackbarMessage(
                                StringResource(
                                    result.message ?: ErrorCode.PAYMENT_DECLINE_USE_ANOTHER_CARD.message
                                ),
                                ErrorCode.PAYMENT_DECLINE_USE_ANOTHER_CARD.code
                            )
                        )
                    )
                } else {
                    authorizePaymentCard()
                }
            }
        }
    }

    override fun onError(errorCode: Int, message: String) {
        if (errorCode != ErrorCode.NETWORK_ERROR.code) {
            ErrorReporter.logNonFatal(
                PaymentViewModel2.errorTag(viewModel.paymentSession.placeOrderPayment?.cardAuthRequest?.journeyType),
                "Error",
                Exception("ptPaymentCardAuthentication - error: ($message , $errorCode) , ${ErrorReporter.describeDevice()} , sessionId: $sessionId")
            )
        }
        viewModel.handlePaymentError(
            PaymentViewModel2.PaymentStep.PAY_VIA_CARD,
            message,
            errorCode
        )
    }
}
