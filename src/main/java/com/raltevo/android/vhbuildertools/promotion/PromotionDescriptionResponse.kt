package com.raltevo.android.vhbuildertools.promotion

import com.google.gson.annotations.SerializedName as JsonName

import java.math.BigDecimal

data class PromotionDescriptionResponse(
    @JsonName("code") val code: String? = null,
    @JsonName("message") val message: String? = null,
    @JsonName("promotionCode") var promotionCode: String? = null,
    @JsonName("promotionDescription") var promotionDescription: String? = null,
    @JsonName("discountValue") val discountValue: BigDecimal? = null,
    @JsonName("discountType") val discountType: String? = null,
    @JsonName("startDate") val startDate: String? = null,
    @JsonName("startTime") val startTime: String? = null,
    @JsonName("endDate") val endDate: String? = null,
    @JsonName("endTime") val endTime: String? = null,
    @JsonName("shortDescription") val shortDescription: String? = null

) : java.io.Serializable {
    /**
     * Overwrites whatever description came back with a fixed success text; promotionCode is left
     * unchanged.
     */
    fun applyPromoSuccessMessage() {
        promotionDescription = "Promo code applied successfully"
    }
}
