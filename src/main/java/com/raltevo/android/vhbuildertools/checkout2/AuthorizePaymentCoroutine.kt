/*
 * Starts payer-authentication enrollment for a card payment and sends the answer to a
 * PaymentCardAuthCallback built from the owner view model and session id. In a mock environment no
 * request goes out; a fixed PayerAuthEnrollmentResponse built from the request's cart id is
 * passed, with the same callback, to PayerAuthCoroutine on the main dispatcher. Otherwise the
 * request goes through the service helper with that callback and PayerAuthEnrollmentResponse as
 * the expected type.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.credit.ActionLambda
import com.raltevo.android.vhbuildertools.errormapping.ServiceRegistry
import com.raltevo.android.vhbuildertools.payerauth.PayerAuthEnrollmentRequest
import com.raltevo.android.vhbuildertools.payerauth.PayerAuthEnrollmentResponse
import com.raltevo.android.vhbuildertools.paymentcard.CartResponseHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AuthorizePaymentCoroutine(
    private val request: PayerAuthEnrollmentRequest,
    private val owner: PaymentViewModel2,
    private val sessionId: String
) {
    fun run() {
        val serviceHelper = ServiceRegistry.requireResponseHelper()
        val callback = PaymentCardAuthCallback(
            owner,
            sessionId
        )
        if (CartResponseHelper.isMockEnvironment) {
            // Mock environments answer with a canned enrollment response
            val mockResponse = PayerAuthEnrollmentResponse(
                authenticationTransactionId = request.cartId ?: "",
                status = "PENDING_AUTHENTICATION",
                redirectUrl = "",
                termURL = "t104qFGdzyPKQ1XJlb80",
                JWS = "payload.xxxxx.yyyyy.zzzzz",
                threeDSDFIRegistered = true,
                statusCode = "SUCCESS",
                message = "Success"
            )
            // Dispatchers.Main runs PayerAuthCoroutine on the main thread.
            val coroutineScope = CoroutineScope(Dispatchers.Main)
            coroutineScope.launch {
                PayerAuthCoroutine(callback, mockResponse).run()
            }
        } else {
            // The callback gets the reply, decoded as the class passed last.
            serviceHelper.callServiceWithType(
                ActionLambda(
                    29,
                    serviceHelper,
                    request
                ), callback, PayerAuthEnrollmentResponse::class.java
            )
        }
    }
}
