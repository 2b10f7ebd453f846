/*
 * Request body pairing a site ID with a channel string under fixed JSON keys.
 */
package com.raltevo.android.vhbuildertools.basket

import com.raltevo.android.vhbuildertools.cardtype.PaymentChannel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Channel defaults to the mobile app value unless the caller passes another.
 */
data class MergeCartRequest(
    @SerializedName("channel")
    val channel: String = PaymentChannel.MOBILE_APP.value,
    @SerializedName("siteId")
    val siteId: String
) : Serializable
