/*
 * Delivery subscription info reply parsed by Gson. Every field is nullable and defaults to null,
 * so a key absent from the JSON leaves null, and callers must check each flag, code and price
 * before use. Price is a BigDecimal, which keeps decimal amounts exact.
 */
package com.raltevo.android.vhbuildertools.promotion

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class DeliverySubscriptionInfoResponse(
    @SerializedName("code") val code: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("removeDS") val removeDS: Boolean ? = null,
    @SerializedName("bannerIndicator") val bannerIndicator: Boolean? = null,
    @SerializedName("renewalIndicator") val renewalIndicator: Boolean? = null,
    @SerializedName("price") val price: BigDecimal? = null,
    @SerializedName("currencyCode") val currencyCode: String? = null,
    @SerializedName("productCode") val productCode: String? = null,
    @SerializedName("optionCode") val optionCode: String? = null,
    @SerializedName("offerNumber") val offerNumber: Int? = null,
    @SerializedName("promotionalText") val promotionalText: String? = null


) : java.io.Serializable
