/*
 * Holds one environment's endpoint settings as read by Gson: client identity, base and endpoint
 * URLs, redirect target and nested additional parameters, all Serializable so it can sit inside
 * the environment config.
 */
package com.raltevo.android.vhbuildertools.redirect

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each SerializedName key matches its property name, so the JSON keys read exactly as the fields
 * do.
 */
internal data class KeycloakEndpointModel(
    @SerializedName("clientId")
    val clientId: String,
    @SerializedName("baseUrl")
    val baseUrl: String,
    @SerializedName("authEndpoint")
    val authEndpoint: String,
    @SerializedName("tokenEndpoint")
    val tokenEndpoint: String,
    @SerializedName("signoutEndpoint")
    val signoutEndpoint: String,
    @SerializedName("revokeEndpoint")
    @Suppress("UnusedPrivateMember")
    private val revokeEndpoint: String,
    @SerializedName("redirectUrl")
    val redirectUrl: String,
    @SerializedName("clientSecret")
    val clientSecret: String,
    @SerializedName("additionalParameters")
    val additionalParameters: AdditionalParams
) : Serializable
