package com.raltevo.android.vhbuildertools.delivery4

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Text fields default to empty strings, while methods defaults to null.
 */
data class DeliveryInfo(
    @JsonName("pdpDeliveryPromo")
    val pdpDeliveryPromo: String? = "",
    @JsonName("methods")
    val methods: List<DeliveryInfoNetworkObject>? = null,
    @JsonName("returnsInfo")
    val returnsInfo: String? = ""
) : Serializable
