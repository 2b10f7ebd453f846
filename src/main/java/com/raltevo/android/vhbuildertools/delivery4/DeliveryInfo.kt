/*
 * Gson model for delivery details: promo text, a list of delivery methods and returns text. Every
 * field is nullable even where a default is declared.
 */
package com.raltevo.android.vhbuildertools.delivery4

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeliveryInfo(
    @SerializedName("pdpDeliveryPromo")
    val pdpDeliveryPromo: String? = "",
    @SerializedName("methods")
    val methods: List<DeliveryInfoNetworkObject>? = null,
    @SerializedName("returnsInfo")
    val returnsInfo: String? = ""
) : Serializable
