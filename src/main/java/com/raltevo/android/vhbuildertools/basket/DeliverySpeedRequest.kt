package com.raltevo.android.vhbuildertools.basket

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Request body for choosing a delivery speed; only deliveryModeCode and siteId are required, the
 * date and time fields default to null.
 */
data class DeliverySpeedRequest(
    @JsonName("deliveryModeCode")
    val deliveryModeCode: String,
    @JsonName("nominatedDate")
    val nominatedDate: String? = null,
    @JsonName("timeFrame")
    val timeFrame: String? = null,
    @JsonName("siteId")
    val siteId: String,
    @JsonName("standardDeliveryDate")
    val standardDeliveryDate: String? = null
) : Serializable
