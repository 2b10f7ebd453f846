/*
 * Gson model for a single delivery method, with every field nullable.
 */
package com.raltevo.android.vhbuildertools.delivery4

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key title fills deliveryTitle, and subtitle and deliveryTitle are var, so callers can
 * overwrite them after parsing.
 */
data class DeliveryInfoNetworkObject(
    @SerializedName("showInDeliveryReturns")
    val showInDeliveryReturns: Boolean? = null,
    @SerializedName("price")
    val price: String? = "",
    @SerializedName("subtitle")
    var subtitle: String? = "",
    @SerializedName("type")
    val type: String? = "",
    @SerializedName("title")
    var deliveryTitle: String? = ""
) : Serializable
