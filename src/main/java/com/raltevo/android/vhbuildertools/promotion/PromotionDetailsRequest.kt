/*
 * Builds the Gson-serialized request body for fetching cart promotion details. Only cartTotal must
 * be supplied. channel defaults to PaymentChannel.MOBILE_APP.value, tradingTitle defaults to
 * BrandHelper.getBrandId(), and every other filter or indicator defaults to null. Each JSON key
 * comes from @SerializedName, so renaming a Kotlin property leaves the wire name unchanged.
 */
package com.raltevo.android.vhbuildertools.promotion

import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.cardtype.PaymentChannel
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * Kotlin evaluates the default arguments on each construction that omits them, so getBrandId() is
 * read fresh for every new request.
 */
data class PromotionDetailsRequest(
        @SerializedName("channel") val channel: String = PaymentChannel.MOBILE_APP.value,
        @SerializedName("productCodes_offerNumber") val productCodes_offerNumber: List<String>? = null,
        @SerializedName("productCategoryCodes") val productCategoryCodes: List<String>? = null,
        @SerializedName("tradingTitle") val tradingTitle: String = BrandHelper.getBrandId(),
        @SerializedName("cartTotal") val cartTotal: BigDecimal,
        @SerializedName("cashCreditIndicator") val cashCreditIndicator: String? = null,
        @SerializedName("loyaltyIndicator") val loyaltyIndicator: Boolean? = null,
        @SerializedName("vipIndicator") val vipIndicator: Boolean? = null,
        @SerializedName("firstOrderIndicator") val firstOrderIndicator: Boolean? = null,
        @SerializedName("delvrySubsIndicator") val delvrySubsIndicator: Boolean? = null,
        @SerializedName("proactiveOfferRejected") val proactiveOfferRejected: Boolean? = null
) :
        Serializable
