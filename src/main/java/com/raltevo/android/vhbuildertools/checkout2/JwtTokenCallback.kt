/*
 * Handles the JWT response in the card payment flow. On success with an active payment session, it
 * either authorizes at once in the mock environment or stores the JWT and starts Cardinal
 * initialisation with a CardinalInitCallback. Without a session it logs a non-fatal error and
 * emits a general error. On failure it logs non-network errors together with the request, then
 * reports the error to the view model as a PAY_VIA_CARD step failure.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.threeds.f
import com.raltevo.android.vhbuildertools.threeds.o3
import com.raltevo.android.vhbuildertools.threeds.q4
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.payerauth.JWTRequest
import com.raltevo.android.vhbuildertools.payerauth.JWTResponse
import com.raltevo.android.vhbuildertools.paymentservices.CardAuthService
import com.raltevo.android.vhbuildertools.services.EnvironmentConfig
import uk.co.ralvavio.nbrownapp.MainApplication

class JwtTokenCallback(
    private val viewModel: PaymentViewModel2,
    private val request: JWTRequest
) : ResultCallback {

    override fun onSuccess(result: Any) {
        // The cast throws ClassCastException if any other result type is delivered.
        result as JWTResponse

        if (viewModel.hasPaymentSession()) {
            val cardinalInitJwt = result.token

            CardAuthService.FACTORY.create()
            // In the mock environment the SDK is skipped: the session id is set directly and card
            // authorization starts at once.
            if (EnvironmentConfig.isMockEnvironment()) {
                viewModel.cardinalSessionId = ""
                viewModel.authorizeCardinal()
            } else {
                // The JWT is stored on the view model before the SDK start-up below, so it is
                // already set whichever branch follows.
                viewModel.cardinalInitJwt = cardinalInitJwt
                // Throws IllegalStateException if the application has no Cardinal instance; the
                // JWT has already been stored at that point, but the init callback has not yet
                // been attached.
                checkNotNull(MainApplication.getInstance().cardinal)
                val initCallback = CardinalInitCallback(viewModel)

                // Cardinal SDK start-up with the JWT; the counter and state updates belong to the SDK.
                val client = com.raltevo.android.vhbuildertools.bd.a.c
                val counter = o3.q
                val shared = counter and 0x4d
                val high = ((counter xor 0x4d) or shared) shl 1
                val low = -((counter or 0x4d) and shared.inv())
                o3.p = (((high or low) shl 1) - (low xor high)) % 128
                o3.m.i("CardinalInit", "Init started")
                // initCallback is assigned before the JWT is passed on further down.
                client.b = initCallback
                val nextState = f.InitStarted
                if (q4.a(o3.l, nextState)) {
                    val current = o3.q
                    val step = ((current and 0x49.inv()) or (current.inv() and 0x49)) + ((current and 0x49) shl 1)
                    o3.p = step % 128
                    if (step % 2 != 0) {
                        client.b(cardinalInitJwt)
                        throw NullPointerException()
                    }
                    client.b(cardinalInitJwt)
                } else {
                    // When the state check fails, an error with code 10201 and both state values
                    // is reported instead, and the JWT is not passed on.
                    o3.m.j(
                        com.raltevo.android.vhbuildertools.cd.a(
                            10201,
                            "Error: Current State, Next state  :${o3.l}, $nextState"
                        ),
                        null
                    )
                    client.n(com.raltevo.android.vhbuildertools.cd.a(10201))
                    val next = o3.p + 6
                    val step = next.inv() + (next shl 1)
                    o3.q = step % 128
                    if (step % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                }
            }
        } else {
            // Without a payment session there is nothing to initialise, so the token is dropped, a
            // non-fatal error is logged under the journey-type tag, and a general error is shown.
            val throwable = Exception("after ptGenJwtToken response - empty cardAuthRequest , ${ErrorReporter.describeDevice()}")
            ErrorReporter.logNonFatal(
                PaymentViewModel2.errorTag(viewModel.paymentSession.placeOrderPayment?.cardAuthRequest?.journeyType),
                "Error",
                throwable
            )
            viewModel.emitGeneralError()
        }
    }

    override fun onError(errorCode: Int, message: String) {
        // Network errors skip the log, but like every other error they still go to
        // handlePaymentError.
        if (errorCode != ErrorCode.NETWORK_ERROR.code) {
            ErrorReporter.logNonFatal(
                PaymentViewModel2.errorTag(viewModel.paymentSession.placeOrderPayment?.cardAuthRequest?.journeyType),
                "Error",
                Exception("ptGenJwtToken - error: ($message , $errorCode) , ${ErrorReporter.describeDevice()} , request $request")
            )
        }
        viewModel.handlePaymentError(
            PaymentViewModel2.PaymentStep.PAY_VIA_CARD,
            message,
            errorCode
        )
    }
}
