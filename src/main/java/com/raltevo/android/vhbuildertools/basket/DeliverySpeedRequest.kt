/*
 * Request body naming a delivery mode and site, plus optional date and time frame strings, each
 * under the JSON key in its annotation.
 */
package com.raltevo.android.vhbuildertools.basket

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The three nullable fields default to null, so callers can set only the ones they have by name.
 */
data class DeliverySpeedRequest(
    @SerializedName("deliveryModeCode")
    val deliveryModeCode: String,
    @SerializedName("nominatedDate")
    val nominatedDate: String? = null,
    @SerializedName("timeFrame")
    val timeFrame: String? = null,
    @SerializedName("siteId")
    val siteId: String,
    @SerializedName("standardDeliveryDate")
    val standardDeliveryDate: String? = null
) : Serializable
