/*
 * Serializable slot layout: instanceGuid and token are required on decode; offer and layoutVariant
 * default to null when absent.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.NetworkSlotLayout")
data class NetworkSlotLayout(
    val instanceGuid: String,
    val token: String,
    val offer: NetworkOfferLayout? = null,
    val layoutVariant: LayoutVariant? = null
) {
    companion object
}
