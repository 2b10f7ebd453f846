package com.raltevo.android.vhbuildertools.errormapping

import com.raltevo.android.vhbuildertools.i60.PaymentCardResponse

/**
 * The customer's saved payment cards, one per token, in the order they were stored (one per
 * process). The card list callbacks refill it; checkout reads the selected and default card here.
 */
class CardTypeRegistry private constructor() {

    val cards: MutableMap<String, PaymentCardResponse> = LinkedHashMap()

    // The card chosen for the payment in progress; AppServices.reset clears it.
    var current: PaymentCardResponse? = null

    fun addCard(token: String, card: PaymentCardResponse) {
        cards[token] = card
    }

    companion object {
        @JvmStatic
        val instance: CardTypeRegistry by lazy { CardTypeRegistry() }

        @JvmName("obtainInstance")
        fun getInstance(): CardTypeRegistry = instance

        // Read by the card picker as CardTypeRegistry.getCards().cards.
        @JvmStatic
        fun getCards(): CardTypeRegistry = instance
    }
}
