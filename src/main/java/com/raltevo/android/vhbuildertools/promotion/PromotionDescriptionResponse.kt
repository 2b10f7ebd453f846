/*
 * Promotion lookup reply mapped by Gson, with every field nullable and defaulting to null.
 * promotionCode and promotionDescription are var, so the object can change after parsing, and
 * applyPromoSuccessMessage rewrites the description in place.
 */
package com.raltevo.android.vhbuildertools.promotion

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class PromotionDescriptionResponse(
    @SerializedName("code") val code: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("promotionCode") var promotionCode: String? = null,
    @SerializedName("promotionDescription") var promotionDescription: String? = null,
    @SerializedName("discountValue") val discountValue: BigDecimal? = null,
    @SerializedName("discountType") val discountType: String? = null,
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("startTime") val startTime: String? = null,
    @SerializedName("endDate") val endDate: String? = null,
    @SerializedName("endTime") val endTime: String? = null,
    @SerializedName("shortDescription") val shortDescription: String? = null

) : java.io.Serializable {
    /**
     * Replaces any server-sent description; because this field is part of equals and hashCode, the
     * object's hash changes after the call.
     */
    fun applyPromoSuccessMessage() {
        promotionDescription = "Promo code applied successfully"
    }
}
