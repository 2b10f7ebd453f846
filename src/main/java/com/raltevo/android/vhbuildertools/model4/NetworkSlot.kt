/*
 * Serializable record of a network slot's instance GUID and token, plus an offer and layout
 * variant that may be omitted from input.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.NetworkSlot")
data class NetworkSlot(
    val instanceGuid: String,
    val token: String,
    val offer: Offer? = null,
    val layoutVariant: LayoutVariant? = null,
)
