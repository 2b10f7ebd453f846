/*
 * Handles the result of card tokenization for PaymentViewModel2. On failure it logs the error,
 * unless it is a network error, under a tag built from the card auth journey type, then emits a
 * PAY_VIA_CARD payment error. On success it stores the token on the session's card auth request
 * and parses the first six characters of the masked card number as a BIN. It then launches
 * enrollment verification on the IO dispatcher. If there is no payment session, the case is logged
 * and a general error is emitted instead.
 */
package com.raltevo.android.vhbuildertools.checkout2

import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.resources3.StringResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TokenizeCardCallback(
    private val owner: PaymentViewModel2,
    private val isNewCard: Boolean
) : ResultCallback {

    override fun onError(code: Int, message: String) {
        when (code) {
            ErrorCode.NETWORK_ERROR.code -> {
                // network error is not reported
            }
            else -> {
                val payload = ErrorReporter.describeDevice()
                val error = Exception(
                    "cyberSourceTokenizeCard - error: " +
                            "($message , $code) , $payload" +
                            " , isNewCard: $isNewCard"
                )

                val journeyType = owner.paymentSession
                    .placeOrderPayment
                    ?.cardAuthRequest
                    ?.journeyType
                val trackingKey = PaymentViewModel2.errorTag(journeyType)
                ErrorReporter.logNonFatal(trackingKey, "Error", error)
            }
        }
        // Runs for every error code, including network errors.
        owner.emitPaymentError(
            PaymentViewModel2.PaymentStep.PAY_VIA_CARD,
            message,
            code
        )
    }

    override fun onSuccess(response: Any?) {
        val token = response as String

        if (owner.hasPaymentSession()) {
            owner.paymentSession.placeOrderPayment?.cardAuthRequest?.transientToken = token
            val binNumber: Long
            try {
                val cardNumber = owner.UImaskedCreditCardNumber
                // A BIN is taken only from numbers longer than six characters, so
                // "411111******1111" gives "411111". A length of six or less leaves bin empty and
                // toLong throws, which leads to the card number error below; a prefix with
                // non-digits fails in the same way.
                val bin = if (cardNumber.length > 6) cardNumber.substring(0, 6) else ""
                binNumber = bin.toLong()
            } catch (e: NumberFormatException) {
                owner.generalErrorLive.setValue(
                    Event(
                        SnackbarMessage(
                            title = StringResource(
                                res = StringResources.payment_error_card_number
                            ),
                            code = ErrorCode.GENERAL_ERROR.code
                        )
                    )
                )
                // Returns without setting loading or starting verification.
                return
            }

            // Loading is shown before the verification call starts on the IO dispatcher.
            owner._isLoading.setValue(Event(true))
            owner.viewModelScope.launch(
                context = Dispatchers.IO
            ){
                owner.cyberSourceVerifyEnrollment2(binNumber)
            }
        } else {
            val error = Exception(
                "after cyberSourceTokenizeCard response - empty " +
                        "cardAuthRequest , ${ErrorReporter.describeDevice()}" +
                        " , isNewCard: $isNewCard"
            )
            val journeyType = owner.paymentSession
                .placeOrderPayment
                ?.cardAuthRequest
                ?.journeyType
            val trackingKey = PaymentViewModel2.errorTag(journeyType)
            ErrorReporter.logNonFatal(trackingKey, "Error", error)
            owner.emitGeneralError()
        }
    }
}
