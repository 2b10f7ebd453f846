/*
 * Describes the configuration returned by the init call and decoded with kotlinx.serialization.
 */
package com.raltevo.android.vhbuildertools.network2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Launch delay and client timeout must be present; missing session timeout or fonts decode as null
 * and missing flags as an empty map.
 */
@Suppress("LongParameterList")
@Serializable
@SerialName("com.raltetia.network.api.NetworkInitResponse")
internal class InitResponse(
    val defaultLaunchDelayMilliseconds: Int,
    val clientTimeoutMilliseconds: Int,
    val clientSessionTimeoutMilliseconds: Int? = null,
    val fonts: List<ResponseItem>? = null,
    val featureFlags: Map<String, ResponseValue> = emptyMap()
) {
    companion object
}
