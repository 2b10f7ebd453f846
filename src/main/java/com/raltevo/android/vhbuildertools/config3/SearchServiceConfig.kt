package com.raltevo.android.vhbuildertools.config3

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Config wrapper class for Kotlin.
 *
 * This class is used as a parsing container for the search service
 * configuration, which has a host and an endpoint.
 */
data class SearchServiceConfig(
    @SerializedName("host") val host: String,
    @SerializedName("path") val path: String,
    @SerializedName("port") val port: Int,
    @SerializedName("method") private val method: String,
    @SerializedName("scheme") val scheme: String,
    @SerializedName("current-full-url") val currentFullUrl: String,
    @SerializedName("referrer-full-url") private val referrerFullUrl: String,
    @SerializedName("bloomreach-pixel-id") private val bloomreachPixelId: String,
    @SerializedName("base-site") val baseSite: String,
    @SerializedName("selected-products-per-page") val selectedProductsPerPage: Int,
    @SerializedName("categoryPrefix") val categoryPrefix: String,
    @SerializedName("searchPrefix") val searchPrefix: String,
    @SerializedName("oAuth") private val oAuth: OAuth
) : Serializable
