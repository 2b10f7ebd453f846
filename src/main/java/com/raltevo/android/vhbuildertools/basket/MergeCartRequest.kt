package com.raltevo.android.vhbuildertools.basket

import com.raltevo.android.vhbuildertools.cardtype.PaymentChannel
import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Merge request whose channel defaults to the mobile app value, so callers supply only siteId.
 */
data class MergeCartRequest(
    @JsonName("channel")
    val channel: String = PaymentChannel.MOBILE_APP.value,
    @JsonName("siteId")
    val siteId: String
) : Serializable
