package com.raltevo.android.vhbuildertools.config3

import com.google.gson.annotations.SerializedName

/**
 * Light-weight util wrapper class for Kotlin.
 *
 * This class is used as a parsing container for all service configurations
 * that have a host and endpoint.
 */
open class ApiEndpoint(
    @SerializedName("host") val host: String,
    @SerializedName("path") val path: String,
    @SerializedName("port") val port: Int,
    @SerializedName("method") private val method: String,
    @SerializedName("scheme") val scheme: String,
    @SerializedName("oAuth") val oAuth: OAuth?
)
