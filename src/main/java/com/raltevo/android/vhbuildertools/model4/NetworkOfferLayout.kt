/*
 * Serializable record for one network offer: the campaign and creative ids plus the creative's
 * layout, all three required.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.NetworkOfferLayout")
data class NetworkOfferLayout(
    val campaignId: String,
    val creativeId: String,
    val creative: CreativeLayout
)
