/*
 * Starts payer authentication validation for the session's card auth request, if one exists.
 * Outside mock environments the request goes through PaymentTransactionService, with the result
 * going to a PaymentCardAuthCallback2. In mock environments, a fixed AUTHORIZED response goes to
 * that same callback instead.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.errormapping.PaymentTransactionService
import com.raltevo.android.vhbuildertools.payerauth.PayerAuthValidationResponse
import com.raltevo.android.vhbuildertools.paymentcard.CartResponseHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaymentAuthorizeLambda(private val viewModel: PaymentViewModel2) {
    operator fun invoke() {
        // Without a payment or a card auth request, invoke does nothing and no callback fires.
        viewModel.paymentSession.payment?.cardAuthRequest?.let { request ->
            val transactionService = PaymentTransactionService.create()
            val callback = PaymentCardAuthCallback2(viewModel, request)
            if (CartResponseHelper.isMockEnvironment()) {
                // Mock environments get a canned authorization, delivered on the main thread
                val response = PayerAuthValidationResponse(request.cartId ?: "", "AUTHORIZED", CartService.getInstance().sessionId, request.amount, "PAY2020120906116550343S0000000000000000001", "SUCCESS", "Success")
                // onSuccess runs in a new coroutine on the main dispatcher, so it runs after
                // invoke returns rather than inside it; a null cartId becomes an empty string in
                // the response.
                CoroutineScope(Dispatchers.Main).launch {
                    callback.onSuccess(response)
                }
            } else {
                // callServiceWithType receives the call as a lambda, together with the expected
                // response class PayerAuthValidationResponse.
                transactionService.callServiceWithType({ transactionService.validatePayerAuth(request) }, callback, PayerAuthValidationResponse::class.java)
            }
        }
    }
}
