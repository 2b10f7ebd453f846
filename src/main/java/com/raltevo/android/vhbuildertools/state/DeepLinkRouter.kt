/*
 * Maps a deep-link Uri to a DeepLinkDestination. parseDeepLink normalises the path, pulls out a
 * trailing numeric id and any product SKU, then tests the path against the pattern lists below in
 * a fixed order. A product SKU and then a WebDestination act as fallbacks. Shop category links go
 * through stripQueryParams, which rebuilds the query without the named tracking parameters.
 */
package com.raltevo.android.vhbuildertools.state

import android.net.Uri
import io.ktor.http.ParametersBuilder
import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.encodeURLQueryComponent
import io.ktor.http.encodeURLPath
import uk.co.ralvavio.nbrownapp.utils.Sku
import java.nio.charset.Charset
import kotlin.text.Charsets

/**
 * Encapsulates logic to route a deep link URI to a known entity in the app.
 */
object DeepLinkRouter {
    @JvmStatic
    fun parseDeepLink(uri: Uri): DeepLinkDestination {
        // The order of steps matters: "/foo/show.action" becomes "/foo/", then "foo/", then "foo".
        // A null path becomes empty, which only the empty home pattern accepts.
        val path = uri.path.orEmpty()
            .removeSuffix("show.action")
            .removePrefix("/")
            .removeSuffix("/")
        // For example, "page/123" gives 123, while "page" or an empty path give null.
        val blobId: Int? = path.split("/").last().toIntOrNull()

        // The first product regex that finds a match supplies the SKU from its group 1. It is used
        // only when no pattern list below matches.
        var sku: Sku? = null
        for (regex in productPatterns) {
            val match = regex.find(path) ?: continue
            sku = Sku.parse(match.groups[1]!!.value)
            break
        }

        // The first true branch wins, so reordering changes routing for paths that several lists
        // accept. Freeform, influencer and page links need the numeric id; a bare "page" falls
        // through to the fallbacks.
        return when {
            bagPatterns.any { it.matches(path) } -> Idle.INSTANCE
            beInspiredPatterns.any { it.matches(path) } -> Failure(blobId)
            closeAccountPatterns.any { it.matches(path) } -> Cancelled.INSTANCE
            freeFormatPatterns.any { it.matches(path) } && blobId != null -> Progress(blobId)
            homePatterns.any { it.matches(path) } -> Completed.INSTANCE
            influencerPatterns.any { it.matches(path) } && blobId != null -> Position(blobId)
            rewardsPatterns.any { it.matches(path) } -> Loading.INSTANCE
            makePaymentPatterns.any { it.matches(path) } -> Dismissed.INSTANCE
            pagePatterns.any { it.matches(path) } && blobId != null -> Total(blobId)
            shopCategoryPatterns.any { it.matches(path) } -> QueryDestination(
                stripQueryParams(
                    listOf("gclsrc", "gad_source"),
                    uri
                )
            )

            wishlistPatterns.any { it.matches(path) } -> Ready.INSTANCE
            sku != null -> ProductDestination(sku)
            else -> WebDestination(uri.toString())
        }
    }

    /**
     * Returns the encoded path of [uri] followed by its query, leaving out every parameter named in [paramsToRemove].
     */
    @JvmStatic
    fun stripQueryParams(paramsToRemove: List<String>, uri: Uri): String {
        // The path must be non-null; the leading slash is dropped, so the result is relative.
        val path = uri.path!!.removePrefix("/").encodeURLPath(false)
        // With no query, the path comes back alone, with no "?".
        if (uri.queryParameterNames.isEmpty()) {
            return path
        }
        val defaultEncoding = Charsets.UTF_8
        // These are raw, still-encoded pairs; a piece without "=" gets an empty value.
        val parameters = uri.encodedQuery!!
            .split("&", limit = 1000)
            .map { it.substringBefore("=") to it.substringAfter("=", "") }
        // The raw _charset_ value names the charset used for decoding and re-encoding; an unknown
        // or malformed name falls back to UTF-8.
        val encoding = parameters.firstOrNull { it.first == "_charset_" }?.second ?: defaultEncoding.name()
        val charset = try {
            Charset.forName(encoding)
        } catch (e: IllegalArgumentException) {
            defaultEncoding
        }
        // Decoding and then re-encoding normalises the query, so "q=red%20top" comes out as
        // "q=red+top". The builder groups repeated keys, so each key's values are emitted
        // together.
        val builder = ParametersBuilder()
        parameters.forEach { (key, value) ->
            builder.append(
                key.decodeURLQueryComponent(plusIsSpace = true, charset = charset),
                value.decodeURLQueryComponent(plusIsSpace = true, charset = charset)
            )
        }
        val query = builder.build().entries()
            .associate { it.key to it.value.toList() }
            .map { (key, values) ->
                if (key !in paramsToRemove) {
                    val encodedKey = key.encodeURLQueryComponent(encodeFull = true, spaceToPlus = true, charset = charset)
                    values.joinToString("&") {
                        "$encodedKey=${it.encodeURLQueryComponent(encodeFull = true, spaceToPlus = true, charset = charset)}"
                    }
                } else ""
            }
            .fold("") { acc, part ->
                when {
                    part.isEmpty() -> acc
                    acc.isEmpty() -> part
                    else -> "$acc&$part"
                }
            }
        // For example, "/shop/c/dresses?gclsrc=x&size=12" gives "shop/c/dresses?size=12". If every
        // parameter is removed, no "?" is added.
        return path + if (query.isNotEmpty()) "?$query" else ""
    }

    @JvmField val bagPatterns = listOf(Regex("^bag$", RegexOption.IGNORE_CASE),
    Regex("^shop/viewBag$", RegexOption.IGNORE_CASE))
@JvmField val beInspiredPatterns   = listOf(Regex("^beInspired(/[0-9]+)?$", RegexOption.IGNORE_CASE))
@JvmField val closeAccountPatterns = listOf(Regex("^closeAccount$", RegexOption.IGNORE_CASE))
@JvmField val freeFormatPatterns   = listOf(Regex("^freeFormatPage(/[0-9]+)?$", RegexOption.IGNORE_CASE))
/**
 * Used with matches, Regex("") accepts only the empty path, meaning the site root.
 */
@JvmField val homePatterns         = listOf(
    Regex(""),
    Regex("^home(\\.action)?$", RegexOption.IGNORE_CASE),
    Regex("^shop/home(\\.action)?$", RegexOption.IGNORE_CASE))
@JvmField val influencerPatterns   = listOf(Regex("^(shop/page/)?influencer(/[0-9]+)?$", RegexOption.IGNORE_CASE))
@JvmField val rewardsPatterns      = listOf(
    Regex("^perks$", RegexOption.IGNORE_CASE),
    Regex("^loyalty$", RegexOption.IGNORE_CASE),
    Regex("^rewards$", RegexOption.IGNORE_CASE),
)
@JvmField val makePaymentPatterns  = listOf(Regex("^(shop/page/)?makeAPayment$", RegexOption.IGNORE_CASE))
@JvmField val pagePatterns         = listOf(Regex("^page(/[0-9]+)?$", RegexOption.IGNORE_CASE))
/**
 * Group 1 captures two letters, three digits and up to two more digits, so "shop/p/AB12345" gives
 * AB12345. The last two patterns have no end anchor and are applied with find, so text may follow
 * the SKU.
 */
@JvmField val productPatterns      = listOf(
    Regex("^products/code/([A-Z]{2}[0-9]{3}[0-9]{0,2})$", RegexOption.IGNORE_CASE),
    Regex("^shop/.*/([A-Z]{2}[0-9]{3}[0-9]{0,2})/product/details$", RegexOption.IGNORE_CASE),
    Regex("^shop/p/([A-Z]{2}[0-9]{3}[0-9]{0,2})$", RegexOption.IGNORE_CASE),
    Regex("^productDetailPage/.*\"sku\":\"([A-Z]{2}[0-9]{3}[0-9]{0,2})", RegexOption.IGNORE_CASE),
    Regex("^unlimitedDelivery/.*\"sku\":\"([A-Z]{2}[0-9]{3}[0-9]{0,2})", RegexOption.IGNORE_CASE),
)
@JvmField val shopCategoryPatterns = listOf(
    Regex("^shop/c/.+$", RegexOption.IGNORE_CASE),
    Regex("^shop/s/.+$", RegexOption.IGNORE_CASE),
)
@JvmField val wishlistPatterns     = listOf(Regex("^(shop/page/)?wishlist$", RegexOption.IGNORE_CASE))
}
