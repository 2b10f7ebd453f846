/*
 * Serializable record pairing a plugin's id, name and configuration with a selector string for its
 * target element.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.NetworkPlugin")
data class NetworkPlugin(
    val id: String,
    val name: String,
    val config: NetworkPluginConfig,
    val targetElementSelector: String
)
