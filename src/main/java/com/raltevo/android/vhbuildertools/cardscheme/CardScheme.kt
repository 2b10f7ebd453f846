package com.raltevo.android.vhbuildertools.cardscheme

import com.raltevo.android.vhbuildertools.cardtype.CardBrand
import com.raltevo.android.vhbuildertools.resources3.DrawableIds

/**
 * The card schemes the app takes: the payment card service's code for each (a saved card's
 * cardType), its name, its logo and the scheme the payer-authentication service names.
 */
enum class CardScheme(
    val code: String,
    val displayName: String,
    val iconResId: Int,
    val payerAuthType: CardBrand
) {
    VISA(CardBrand.VISA.code, CardBrand.VISA.value, DrawableIds.ic_payment_visa_light, CardBrand.VISA),
    MASTER(CardBrand.MASTER.code, CardBrand.MASTER.value, DrawableIds.ic_payment_mastercard_light, CardBrand.MASTER),
    MAESTRO(CardBrand.MAESTRO.code, CardBrand.MAESTRO.value, DrawableIds.ic_payment_maestro_light, CardBrand.MAESTRO);

    /** The name shown for the card. */
    val label: String
        get() = displayName

    companion object {
        /** The scheme with this code; null for a missing or unknown code. */
        @JvmStatic
        fun fromCode(code: String?): CardScheme? = values().firstOrNull { it.code == code }
    }
}
