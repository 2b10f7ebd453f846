package com.raltevo.android.vhbuildertools.promotion

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable
import java.math.BigDecimal

/**
 * Every field may be null, so absent codes, messages or promotion lists must be handled. Potential
 * promotions come as a list, the eligible one as a single entry.
 */
data class PromotionDetailsResponse(
    @JsonName("code") val code: String? = null,
    @JsonName("message") val message: String? = null,
    @JsonName("productPromotionDetails") var productPromotionDetails: List<Any>? = null,
    @JsonName("eligibleCartPromotionDetails") val eligibleCartPromotionDetails: CartPromotionDetails? = null,
    @JsonName("potentialCartPromotionDetails") val potentialCartPromotionDetails: List<CartPromotionDetails>? = null
) : Serializable {
    data class CartPromotionDetails(
        @JsonName("promotionCode") val promotionCode: String?,
        @JsonName("promotionDescription") val promotionDescription: String?,
        @JsonName("orderThreshold") val orderThreshold: BigDecimal?,
        @JsonName("discountValue") val discountValue: BigDecimal?,
        @JsonName("shortDescription") val shortDescription: String?
    ) : Serializable

    /**
     * productPromotionDetails is the only var, so this is the one field that can be cleared after
     * parsing.
     */
    fun clearProductPromotionDetails() {
        productPromotionDetails = null
    }
}
