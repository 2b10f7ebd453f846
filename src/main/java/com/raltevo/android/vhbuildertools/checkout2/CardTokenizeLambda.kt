/*
 * Starts the flex-key step of card tokenization: it builds a FlexKeyRequest from the trading title
 * id and wraps the view model, the isNewCard flag and that same request in a PtGenFlexKeyCallback.
 * In a mock environment the callback goes into a FlexKeyCoroutine that is handed to mz.f.y.
 * Otherwise the cart helper's typed service call receives an ActionHandler carrying the card
 * string and request, plus the callback and the FlexKeyResponse class.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.dateofbirthsupport.ActionHandler
import com.raltevo.android.vhbuildertools.payment.FlexKeyCoroutine
import com.raltevo.android.vhbuildertools.payment.ServiceLocator
import com.raltevo.android.vhbuildertools.paymentcard.CartResponseHelper
import com.raltevo.android.vhbuildertools.payerauth.FlexKeyRequest
import com.raltevo.android.vhbuildertools.payerauth.FlexKeyResponse

/**
 * Requests a flex key for tokenizing the card and reports the result through [PtGenFlexKeyCallback].
 */
class CardTokenizeLambda(private val customerAccountTradingTitleId: String, private val cardString: String, private val viewModel: PaymentViewModel2, private val isNewCard: Boolean) {
    fun invoke() {
        val request = FlexKeyRequest(customerAccountTradingTitleId = customerAccountTradingTitleId)
        val cartResponseHelper = ServiceLocator.provideCartResponseHelper()
        // The mock check is a static call on CartResponseHelper, not a call on the instance
        // provided on the line above.
        val isMock = CartResponseHelper.isMockEnvironment()
        val callback = PtGenFlexKeyCallback(viewModel, isNewCard, request)
        if (isMock) {
            com.raltevo.android.vhbuildertools.mz.f.y(
                com.raltevo.android.vhbuildertools.mz.d0.a(com.raltevo.android.vhbuildertools.rz.o.a),
                null,
                null,
                FlexKeyCoroutine(callback, null),
                3
            )
        } else {
            cartResponseHelper.callServiceWithType(
                ActionHandler(cartResponseHelper, cardString, request, 17),
                callback,
                FlexKeyResponse::class.java
            )
        }
    }
}
