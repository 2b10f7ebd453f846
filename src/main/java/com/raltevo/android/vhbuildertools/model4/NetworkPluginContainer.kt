/*
 * Serializable wrapper that nests one NetworkPlugin under a plugin field.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.Serializable

@Serializable
data class NetworkPluginContainer(
    val plugin: NetworkPlugin,
)
