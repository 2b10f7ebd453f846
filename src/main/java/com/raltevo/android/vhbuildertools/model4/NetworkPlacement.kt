/*
 * Serializable placement record carrying identifiers, layout codes, a target selector, string
 * configurables and its NetworkSlot list.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so each must be present when decoding, even the nullable one.
 */
@Serializable
@SerialName("com.raltetia.network.model.NetworkPlacement")
data class NetworkPlacement(
    val id: String,
    val instanceGuid: String,
    val token: String,
    val placementLayoutCode: PlacementLayoutCode?,
    val offerLayoutCode: String,
    val targetElementSelector: String,
    val placementConfigurables: Map<String, String>,
    val slots: List<NetworkSlot>
)
