/*
 * Handles the card details returned for a token. It registers them in CardTypeRegistry under that
 * token and sets processing and error in the card view state to false. It then starts the card
 * payment with the stored amount and autoRefreshing flag, so the card is already in the registry
 * when the payment starts.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.errormapping.CardTypeRegistry
import com.raltevo.android.vhbuildertools.i60.PaymentCardResponse
import java.math.BigDecimal

class TokenResponseHandler(
    private val token: String,
    private val owner: PaymentViewModel2,
    private val amount: BigDecimal,
    private val autoRefreshing: Boolean
) : (Any) -> Unit {

    override fun invoke(response: Any) {
        val cardInfo = response as PaymentCardResponse
        CardTypeRegistry.instance.addCard(token, cardInfo)
        owner.cardViewState.processingLive.value = false
        owner.cardViewState.errorLive.value = Event(false)
        owner.startCardPayment(amount, autoRefreshing)
    }
}
