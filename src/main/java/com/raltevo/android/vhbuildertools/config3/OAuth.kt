package com.raltevo.android.vhbuildertools.config3

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Config wrapper class for Kotlin.
 *
 * This class is used as a parsing container for all O-Auth service
 * configurations that have a host and an endpoint.
 */
data class OAuth(
    @SerializedName("host") val host: String,
    @SerializedName("path") val path: String,
    @SerializedName("port") val port: Int,
    @SerializedName("method") private val method: String,
    @SerializedName("scheme") val scheme: String,
    @SerializedName("grant_type") val grant_type: String,
    @SerializedName("client_id") val client_id: String,
    @SerializedName("client_secret") val client_secret: String,
    @SerializedName("provision_key") val provision_key: String,
    @SerializedName("authenticated_userid") val authenticated_userid: String
) : Serializable
