/*
 * Request body for delivery subscription info, with JSON keys set by Gson annotations; only
 * websiteIdentifier is required, and the rest default to null.
 */
package com.raltevo.android.vhbuildertools.promotion

import com.google.gson.annotations.SerializedName

data class DeliverySubscriptionInfoRequest(
    @SerializedName("websiteIdentifier") val websiteIdentifier: String,
    @SerializedName("productCodes_offerNumber") val productCodes_offerNumber: List<String>? = null,
    @SerializedName("accountType") val accountType: String? = null,
    @SerializedName("delvrySubsEndDate") val delvrySubsEndDate: String? = null

) : java.io.Serializable
