package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The name field has no default, so JSON lacking "name" fails to decode.
 */
@Serializable
@SerialName("com.raltetia.network.model.NetworkCreativeIcon")
data class NetworkCreativeIcon(
    @SerialName("name")
    val name: String
)
