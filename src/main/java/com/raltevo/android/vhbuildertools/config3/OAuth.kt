package com.raltevo.android.vhbuildertools.config3

import com.raltevo.android.vhbuildertools.hp.c
import java.io.Serializable

/**
 * Config wrapper class for Kotlin.
 *
 * This class is used as a parsing container for all O-Auth service
 * configurations that have a host and an endpoint.
 */
data class OAuth(
    @c("host") val host: String,
    @c("path") val path: String,
    @c("port") val port: Int,
    @c("method") private val method: String,
    @c("scheme") val scheme: String,
    @c("grant_type") val grant_type: String,
    @c("client_id") val client_id: String,
    @c("client_secret") val client_secret: String,
    @c("provision_key") val provision_key: String,
    @c("authenticated_userid") val authenticated_userid: String
) : Serializable
