package com.raltevo.android.vhbuildertools.sizeguide5

import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.cardtype.PaymentChannel
import com.raltevo.android.vhbuildertools.m70.PromotionDetailsClient
import com.raltevo.android.vhbuildertools.promotion.PromotionDescriptionResponse
import retrofit2.Call

/**
 * The promotion-description call for a claim code (ActionRunner kind 6). Brand id and channel are
 * read when the call is made, not when this is built.
 */
class PromotionDescriptionCall(
    private val client: PromotionDetailsClient,
    private val claimCode: String,
) : () -> Call<PromotionDescriptionResponse> {
    override fun invoke(): Call<PromotionDescriptionResponse> {
        val brandId = BrandHelper.getBrandId()
        val channel = PaymentChannel.MOBILE_APP.value
        return client.service.promotionDescription(true, "application/json;version=2", "application/json", claimCode, brandId, channel)
    }
}
