/*
 * Gson-mapped JSON body for requesting a flex key; callers supply only websiteIdentifier.
 */
package com.raltevo.android.vhbuildertools.payerauth

import com.raltevo.android.vhbuildertools.cardtype.PaymentChannel
import com.google.gson.annotations.SerializedName
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import java.io.Serializable

/**
 * When channel or targetOrigin is omitted, it is computed at each construction from
 * PaymentChannel.MOBILE_APP and BrandHelper's current brand name.
 */
data class FlexKeyRequest(
    @SerializedName("channel")         val channel: String = PaymentChannel.MOBILE_APP.value,
    @SerializedName("websiteIdentifier")     val websiteIdentifier: String,
    @SerializedName("targetOrigin")   val targetOrigin: String = BrandHelper.getBrandName()
    ) : Serializable
