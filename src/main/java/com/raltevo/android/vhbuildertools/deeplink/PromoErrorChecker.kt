/*
 * True when the response code is one of three not-found codes; a null response gives false.
 */
package com.raltevo.android.vhbuildertools.deeplink

import com.raltevo.android.vhbuildertools.promotion.PromotionDescriptionResponse

object PromoErrorChecker {
    fun isPromoNotFound(promo: PromotionDescriptionResponse?) = promo?.code == "DISCOUNT_CODE_NOT_FOUND" || promo?.code == "DATA_NOT_FOUND" || promo?.code == "NO_PROMOTIONS_APPLICABLE"
}
