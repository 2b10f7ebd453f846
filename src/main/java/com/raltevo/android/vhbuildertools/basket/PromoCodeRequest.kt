/*
 * Request body for a promo code, carrying its claim code name, action, type and the site ID.
 */
package com.raltevo.android.vhbuildertools.basket

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Code name and action are var, so they can be reassigned after construction.
 */
data class PromoCodeRequest(
    @SerializedName("claimCodeName")
    var claimCodeName: String,
    @SerializedName("promoCodeAction")
    var promoCodeAction: String,
    @SerializedName("siteId")
    val siteId: String,
    @SerializedName("promoCodeType")
    val promoCodeType: String
) : Serializable
