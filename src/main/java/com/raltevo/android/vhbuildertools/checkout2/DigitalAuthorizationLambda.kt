/*
 * Starts digital authorization for PaymentViewModel2 by sending a DigitalAuthorizationCallback
 * either to a mock flow or to the cart API.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.digitalauth.DigitalAuthRequest
import com.raltevo.android.vhbuildertools.digitalauth.DigitalAuthResponse
import com.raltevo.android.vhbuildertools.errormapping.CartApi
import com.raltevo.android.vhbuildertools.errormapping.DigitalAuthFlowLogic
import com.raltevo.android.vhbuildertools.coroutines.CoroutineBuilders
import com.raltevo.android.vhbuildertools.coroutines.CoroutineScopes
import com.raltevo.android.vhbuildertools.paymentcard.CartResponseHelper
import com.raltevo.android.vhbuildertools.dispatchers.CoroutineContextProvider

internal fun PaymentViewModel2.digitalAuthorization(
    request: DigitalAuthRequest?
) {
    val client = CartApi.instance.create()
    // request must be non-null; a null throws NullPointerException here, before any service call.
    val callback = DigitalAuthorizationCallback(this, request!!)
    // In a mock environment the client above goes unused and DigitalAuthFlowLogic drives the
    // callback from a coroutine. Otherwise digitalAuth is called with DigitalAuthResponse as the
    // expected type.
    if (CartResponseHelper.isMockEnvironment()) {
        CoroutineBuilders.launch(CoroutineScopes.scopeOf(CoroutineContextProvider.instance)) {
            DigitalAuthFlowLogic.switchPaymentMethod(clientCallback = callback)
        }
    } else {
        client.callServiceWithType({ client.digitalAuth(request) },
            callback, DigitalAuthResponse::class.java)
    }
}
