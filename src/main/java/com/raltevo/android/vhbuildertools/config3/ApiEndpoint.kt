package com.raltevo.android.vhbuildertools.config3

import com.raltevo.android.vhbuildertools.hp.c

/**
 * Light-weight util wrapper class for Kotlin.
 *
 * This class is used as a parsing container for all service configurations
 * that have a host and endpoint.
 */
open class ApiEndpoint(
    @c("host") val host: String,
    @c("path") val path: String,
    @c("port") val port: Int,
    @c("method") private val method: String,
    @c("scheme") val scheme: String,
    @c("oAuth") val oAuth: OAuth?
)
