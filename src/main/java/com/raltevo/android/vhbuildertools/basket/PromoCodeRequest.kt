package com.raltevo.android.vhbuildertools.basket

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Promo code request; claimCodeName and promoCodeAction are var, so one instance can be changed
 * after creation.
 */
data class PromoCodeRequest(
    @JsonName("claimCodeName")
    var claimCodeName: String,
    @JsonName("promoCodeAction")
    var promoCodeAction: String,
    @JsonName("siteId")
    val siteId: String,
    @JsonName("promoCodeType")
    val promoCodeType: String
) : Serializable
