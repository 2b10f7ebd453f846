/*
 * Wraps an optional DeliveryInfo read from the JSON key "deliveryInfo", left null when that key is
 * absent.
 */
package com.raltevo.android.vhbuildertools.analytics

import com.raltevo.android.vhbuildertools.delivery4.DeliveryInfo
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeliveryInfoConfigModel(
    @SerializedName("deliveryInfo") var deliveryInfo: DeliveryInfo? = null
) : Serializable
