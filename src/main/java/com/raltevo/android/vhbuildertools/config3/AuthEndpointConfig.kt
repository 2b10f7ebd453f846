package com.raltevo.android.vhbuildertools.config3

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Config wrapper class for Kotlin.
 *
 * This class is used as a parsing container for all authentication configurations
 * that have a host and an endpoint.
 */
open class AuthEndpointConfig(
    @SerializedName("host") val host: String,
    @SerializedName("path") val path: String,
    @SerializedName("port") private val port: Int,
    @SerializedName("method") private val method: String,
    @SerializedName("scheme") val scheme: String,
    @SerializedName("grant-type") val grantType: String,
    @SerializedName("scope") val scope: String,
    @SerializedName("client-id") val clientId: String,
    @SerializedName("client-secret") val clientSecret: String,
    @SerializedName("redirect-uri") private val redirectUri: String,
    @SerializedName("oAuth") private val oAuth: OAuth?
) : Serializable
