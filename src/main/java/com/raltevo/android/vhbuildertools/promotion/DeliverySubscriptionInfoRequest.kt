package com.raltevo.android.vhbuildertools.promotion

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only websiteIdentifier is required; the other fields default to null when not given.
 */
data class DeliverySubscriptionInfoRequest(
    @JsonName("websiteIdentifier") val websiteIdentifier: String,
    @JsonName("productCodes_offerNumber") val productCodes_offerNumber: List<String>? = null,
    @JsonName("accountType") val accountType: String? = null,
    @JsonName("delvrySubsEndDate") val delvrySubsEndDate: String? = null

) : java.io.Serializable
