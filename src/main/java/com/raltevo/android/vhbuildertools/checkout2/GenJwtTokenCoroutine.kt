/*
 * Requests a JWT for the card payment flow and hands the response to JwtTokenCallback, which also
 * keeps the request so it can be used in error logs.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.payerauth.JWTRequest
import com.raltevo.android.vhbuildertools.payerauth.JWTResponse
import com.raltevo.android.vhbuildertools.paymentservices.JwtService
import com.raltevo.android.vhbuildertools.services.EnvironmentConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GenJwtTokenCoroutine (
    private val request: JWTRequest,
    private val viewModel: PaymentViewModel2
) {

    operator fun invoke() {
        val service = JwtService.FACTORY.create()
        val callback = JwtTokenCallback(viewModel, request)

        // In the mock environment no request is sent: a default JWTResponse goes to onSuccess in a
        // new coroutine on Dispatchers.Main, so the result still arrives asynchronously.
        if (EnvironmentConfig.isMockEnvironment()) {
            CoroutineScope(Dispatchers.Main).launch {
                callback.onSuccess(JWTResponse())
            }
        } else {
            // responseClass is JWTResponse, which matches the cast at the start of
            // JwtTokenCallback.onSuccess.
            service.callServiceWithType(
                serviceCall = { service.callForGenJwtToken(request) },
                callback = callback,
                responseClass = JWTResponse::class.java
            )
        }
    }
}
