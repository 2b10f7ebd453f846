package com.raltevo.android.vhbuildertools.redirect

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Every field is non-nullable, so a missing key fails when the model is built.
 */
internal data class KeycloakEndpointModel(
    @JsonName("clientId")
    val clientId: String,
    @JsonName("baseUrl")
    val baseUrl: String,
    @JsonName("authEndpoint")
    val authEndpoint: String,
    @JsonName("tokenEndpoint")
    val tokenEndpoint: String,
    @JsonName("signoutEndpoint")
    val signoutEndpoint: String,
    @JsonName("revokeEndpoint")
    @Suppress("UnusedPrivateMember")
    private val revokeEndpoint: String,
    @JsonName("redirectUrl")
    val redirectUrl: String,
    @JsonName("clientSecret")
    val clientSecret: String,
    @JsonName("additionalParameters")
    val additionalParameters: AdditionalParams
) : Serializable
