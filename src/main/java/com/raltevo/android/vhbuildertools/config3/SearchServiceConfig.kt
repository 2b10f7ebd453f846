package com.raltevo.android.vhbuildertools.config3

import com.raltevo.android.vhbuildertools.hp.c
import java.io.Serializable

/**
 * Config wrapper class for Kotlin.
 *
 * This class is used as a parsing container for the search service
 * configuration, which has a host and an endpoint.
 */
data class SearchServiceConfig(
    @c("host") val host: String,
    @c("path") val path: String,
    @c("port") val port: Int,
    @c("method") private val method: String,
    @c("scheme") val scheme: String,
    @c("current-full-url") val currentFullUrl: String,
    @c("referrer-full-url") private val referrerFullUrl: String,
    @c("bloomreach-pixel-id") private val bloomreachPixelId: String,
    @c("base-site") val baseSite: String,
    @c("selected-products-per-page") val selectedProductsPerPage: Int,
    @c("categoryPrefix") val categoryPrefix: String,
    @c("searchPrefix") val searchPrefix: String,
    @c("oAuth") private val oAuth: OAuth
) : Serializable
