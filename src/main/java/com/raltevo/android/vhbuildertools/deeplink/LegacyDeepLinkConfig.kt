/*
 * Holds deep-link path lists for each destination plus a list of product code patterns; each list
 * is nullable and defaults to null, so a missing entry stays null rather than empty. Being
 * Serializable, an instance can go into an Intent extra or Bundle.
 */
package com.raltevo.android.vhbuildertools.deeplink

import java.io.Serializable

data class LegacyDeepLinkConfig(
    val pathsMakeAPayment: List<String>? = null,
    val pathsPdp: List<String>? = null,
    val pathsWishlist: List<String>? = null,
    val pathsBag: List<String>? = null,
    val pathsHome: List<String>? = null,
    val pathsPage: List<String>? = null,
    val pathsBeInspired: List<String>? = null,
    val pathsInfluencer: List<String>? = null,
    val pathsFreeFormat: List<String>? = null,
    val pathsCategoryBloomreach: List<String>? = null,
    val pathsSearchBloomreach: List<String>? = null,
    val productCodeRegex: List<String>? = null,
    val pathsLoyalty: List<String>? = null,
    val pathsCloseAccount: List<String>? = null,
) : Serializable
