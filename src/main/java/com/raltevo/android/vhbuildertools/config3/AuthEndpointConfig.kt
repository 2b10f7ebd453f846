package com.raltevo.android.vhbuildertools.config3

import com.raltevo.android.vhbuildertools.hp.c
import java.io.Serializable

/**
 * Config wrapper class for Kotlin.
 *
 * This class is used as a parsing container for all authentication configurations
 * that have a host and an endpoint.
 */
open class AuthEndpointConfig(
    @c("host") val host: String,
    @c("path") val path: String,
    @c("port") private val port: Int,
    @c("method") private val method: String,
    @c("scheme") val scheme: String,
    @c("grant-type") val grantType: String,
    @c("scope") val scope: String,
    @c("client-id") val clientId: String,
    @c("client-secret") val clientSecret: String,
    @c("redirect-uri") private val redirectUri: String,
    @c("oAuth") private val oAuth: OAuth?
) : Serializable
