/*
 * Serializable holder of three strings; none has a default, so decoding fails if any is absent.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.NetworkPlacementContext")
data class NetworkPlacementContext (
    val roktTagId: String,
    val pageInstanceGuid: String,
    val token: String
)
