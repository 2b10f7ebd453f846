package com.raltevo.android.vhbuildertools.promotion

import com.google.gson.annotations.SerializedName as JsonName

import java.math.BigDecimal

/**
 * Every field is nullable with a null default, so a reply missing any key still builds an
 * instance.
 */
data class DeliverySubscriptionInfoResponse(
    @JsonName("code") val code: String? = null,
    @JsonName("message") val message: String? = null,
    @JsonName("removeDS") val removeDS: Boolean ? = null,
    @JsonName("bannerIndicator") val bannerIndicator: Boolean? = null,
    @JsonName("renewalIndicator") val renewalIndicator: Boolean? = null,
    @JsonName("price") val price: BigDecimal? = null,
    @JsonName("currencyCode") val currencyCode: String? = null,
    @JsonName("productCode") val productCode: String? = null,
    @JsonName("optionCode") val optionCode: String? = null,
    @JsonName("offerNumber") val offerNumber: Int? = null,
    @JsonName("promotionalText") val promotionalText: String? = null


) : java.io.Serializable
