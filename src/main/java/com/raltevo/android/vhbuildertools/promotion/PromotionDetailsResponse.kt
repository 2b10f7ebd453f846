/*
 * Models the promotion service reply: an optional code and message, untyped product promotion
 * entries, one eligible cart promotion, and a list of potential ones. Every field is nullable, so
 * an absent key leaves null.
 */
package com.raltevo.android.vhbuildertools.promotion

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

data class PromotionDetailsResponse(
    @SerializedName("code") val code: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("productPromotionDetails") var productPromotionDetails: List<Any>? = null,
    @SerializedName("eligibleCartPromotionDetails") val eligibleCartPromotionDetails: CartPromotionDetails? = null,
    @SerializedName("potentialCartPromotionDetails") val potentialCartPromotionDetails: List<CartPromotionDetails>? = null
) : Serializable {
    /**
     * None of these properties has a default and all are nullable, so check orderThreshold and
     * discountValue for null before using them in arithmetic.
     */
    data class CartPromotionDetails(
        @SerializedName("promotionCode") val promotionCode: String?,
        @SerializedName("promotionDescription") val promotionDescription: String?,
        @SerializedName("orderThreshold") val orderThreshold: BigDecimal?,
        @SerializedName("discountValue") val discountValue: BigDecimal?,
        @SerializedName("shortDescription") val shortDescription: String?
    ) : Serializable

    /**
     * productPromotionDetails is the only var, so this mutates the instance in place. A copy()
     * made earlier keeps its own reference to the old list.
     */
    fun clearProductPromotionDetails() {
        productPromotionDetails = null
    }
}
