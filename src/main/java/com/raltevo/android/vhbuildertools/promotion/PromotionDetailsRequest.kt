package com.raltevo.android.vhbuildertools.promotion

import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.cardtype.PaymentChannel
import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable
import java.math.BigDecimal

data class PromotionDetailsRequest(
        @JsonName("channel") val channel: String = PaymentChannel.MOBILE_APP.value,
        @JsonName("productCodes_offerNumber") val productCodes_offerNumber: List<String>? = null,
        @JsonName("productCategoryCodes") val productCategoryCodes: List<String>? = null,
        @JsonName("tradingTitle") val tradingTitle: String = BrandHelper.getBrandId(),
        @JsonName("cartTotal") val cartTotal: BigDecimal,
        @JsonName("cashCreditIndicator") val cashCreditIndicator: String? = null,
        @JsonName("loyaltyIndicator") val loyaltyIndicator: Boolean? = null,
        @JsonName("vipIndicator") val vipIndicator: Boolean? = null,
        @JsonName("firstOrderIndicator") val firstOrderIndicator: Boolean? = null,
        @JsonName("delvrySubsIndicator") val delvrySubsIndicator: Boolean? = null,
        @JsonName("proactiveOfferRejected") val proactiveOfferRejected: Boolean? = null
) :
        Serializable
