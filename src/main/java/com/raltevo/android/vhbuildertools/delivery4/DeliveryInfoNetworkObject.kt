package com.raltevo.android.vhbuildertools.delivery4

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Only subtitle and deliveryTitle are var, so just those two can change after construction.
 */
data class DeliveryInfoNetworkObject(
    @JsonName("showInDeliveryReturns")
    val showInDeliveryReturns: Boolean? = null,
    @JsonName("price")
    val price: String? = "",
    @JsonName("subtitle")
    var subtitle: String? = "",
    @JsonName("type")
    val type: String? = "",
    @JsonName("title")
    var deliveryTitle: String? = ""
) : Serializable
