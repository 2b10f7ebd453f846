/*
 * Receives the saved card list, mirrors it into the shared CardTypeRegistry keyed by token outside
 * the mock environment, then passes the full list to the success handler.
 */
package com.raltevo.android.vhbuildertools.checkout.callbacks

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.errormapping.CardTypeRegistry
import com.raltevo.android.vhbuildertools.paymentcard.CartResponseHelper
import com.raltevo.android.vhbuildertools.i60.PaymentCardResponse

class PaymentCardsCallback(
    private val onSuccessHandler: (List<PaymentCardResponse>) -> Unit,
    private val onErrorHandler: (String, Int) -> Unit
) : ResultCallback {

    override fun onError(code: Int, message: String) {
        onErrorHandler(message, code)
    }

    override fun onSuccess(response: Any) {
        // Only the List type is checked because element types are erased; a wrong element type
        // fails later, where a card is read.
        val paymentCardsList = response as List<PaymentCardResponse>
        CardTypeRegistry.getInstance()
        if(!CartResponseHelper.isMockEnvironment()) {
            CardTypeRegistry.getInstance().let { store ->
                store.cards.run {
                    // Clearing first makes the registry match this response exactly; cards without
                    // a token reach the handler but not the registry, so three cards with one null
                    // token give two entries and a three-card list. In the mock environment the
                    // registry is left alone, since PaymentCardsLoader seeds it and reports its
                    // values.
                    clear()
                    paymentCardsList.forEach { card ->
                        card.token?.let { token -> put(token, card) }
                    }
                }
            }
        }
        onSuccessHandler(paymentCardsList)
    }
}
