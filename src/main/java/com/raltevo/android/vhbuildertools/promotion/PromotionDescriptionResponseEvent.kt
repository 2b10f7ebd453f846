/*
 * Pairs a possibly null promotion response with a display flag and code labels.
 */
package com.raltevo.android.vhbuildertools.promotion

data class PromotionDescriptionResponseEvent(
    val response: PromotionDescriptionResponse?,
    val showPromoDescription: Boolean?,
    val claimCodeName: String,
    val promoCodeAction: String
)
