/*
 * Runs product searches through the search API, using a search config that is read from remote
 * config once and then reused. Category paths are searched with the category prefix, other paths
 * with the search prefix, and free text is encoded into a search-prefixed URL first. When a
 * response has no products but has a redirect URL, the part from a known prefix on is sent back
 * through searchForPath, which picks the route again. Errors come back as Result2 failures, and
 * most exceptions are also sent to crash reporting.
 */
package com.raltevo.android.vhbuildertools.productsearch

import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import com.raltevo.android.vhbuildertools.offers.CrashLogger
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfig
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService
import com.raltevo.android.vhbuildertools.network.Result2
import com.raltevo.android.vhbuildertools.network.toFailure
import com.raltevo.android.vhbuildertools.productsearch2.SearchApi
import com.raltevo.android.vhbuildertools.productsearch2.SearchUrl
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchConfig
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse
import java.io.IOException
import java.net.URLEncoder

class ProductSearchRepositoryImpl(
    private val crashReportingService: CrashReportingService,
    private val productSearchService: SearchApi,
    private val remoteConfigService: RemoteConfigService
) : ProductSearchRepository {

    /**
     * Set only after a successful read, so a failed read leaves it null and the next call tries
     * again.
     */
    private var cachedConfig: SearchConfig? = null

    private fun getSearchConfig(): SearchConfig {
        cachedConfig?.let { return it }
        // A null result throws, and each caller's catch turns that into a failure result.
        val config = (remoteConfigService as RemoteConfig).get(SearchConfig::class.java, "searchConfig")
            ?: throw IllegalStateException("searchConfig could not be retrieved")
        cachedConfig = config
        return config
    }

    override suspend fun searchProducts(searchUrl: SearchUrl): Result2<SearchProductsResponse> =
        try {
            val config = getSearchConfig()
            // With a category prefix of "/c", the url "c/shoes" becomes "/c/shoes" and then
            // "/shoes". A path without the prefix is passed on unchanged.
            val path = ("/" + searchUrl.url.removePrefix("/"))
                .removePrefix(config.categoryPrefix)

            val response = productSearchService.searchProducts(
                currentRelativeUrl = path,
                bloomreachPixelId = "",
                currentFullUrl = config.currentFullUrl,
                prefix = config.categoryPrefix,
                baseSite = config.baseSite,
                selectedProductsPerPage = config.selectedProductsPerPage
            )

            val redirectPath = extractPathSuffix(response, config)
            // An empty suffix means products were found or no usable redirect exists, so the
            // response is returned as it is.
            if (redirectPath.length <= 0) {
                Result2.Success(response)
            } else {
                val redirectSearchUrl = SearchUrl(redirectPath)
                // The redirect is routed again by its prefix rather than always going back to the
                // category search.
                searchForPath(redirectSearchUrl)
            }
        } catch (e: Exception) {
            // IOExceptions become failures without being logged.
            if (e !is IOException) CrashLogger.logException(crashReportingService, e)
            toFailure(e)
        }

    // Category paths go to the category search, everything else to the URL path search.
    override suspend fun searchForPath(searchUrl: SearchUrl): Result2<SearchProductsResponse> =
        try {
            val config = getSearchConfig()
            val path = "/" + searchUrl.url.removePrefix("/")

            // The check uses the path with a leading slash, so "c/shoes" matches a "/c" prefix.
            if (path.startsWith(config.categoryPrefix)) {
                searchProducts(searchUrl)
            } else {
                searchByUrlPath(searchUrl)
            }
        } catch (e: Exception) {
            // Unlike the other methods, IOExceptions are logged here too. The two routes catch
            // their own errors, so this catch mostly sees config errors.
            CrashLogger.logException(crashReportingService, e)
            toFailure(e)
        }

    override suspend fun searchByUrlPath(searchUrl: SearchUrl): Result2<SearchProductsResponse> =
        try {
            val config = getSearchConfig()
            val path = "/" + searchUrl.url.removePrefix("/")

            // The path keeps any prefix, and the search prefix is sent in place of the category
            // prefix.
            val response = productSearchService.searchProducts(
                currentRelativeUrl = path,
                bloomreachPixelId = "",
                currentFullUrl = config.currentFullUrl,
                prefix = config.searchPrefix,
                baseSite = config.baseSite,
                selectedProductsPerPage = config.selectedProductsPerPage
            )

            val redirectPath = extractPathSuffix(response, config)
            if (redirectPath.length <= 0) {
                Result2.Success(response)
            } else {
                val redirectSearchUrl = SearchUrl(redirectPath)
                searchForPath(redirectSearchUrl)
            }
        } catch (e: Exception) {
            if (e !is IOException) CrashLogger.logException(crashReportingService, e)
            toFailure(e)
        }

    override suspend fun searchByText(text: String): Result2<SearchProductsResponse> =
        try {
            val config = getSearchConfig()
            // The text is encoded and appended after "?text=" to form the search URL.
            val searchUrl = SearchUrl(config.searchPrefix + "?text=" + URLEncoder.encode(text, "UTF-8"))
            // This call catches its own errors; the catch below covers config and encoding errors.
            searchByUrlPath(searchUrl)
        } catch (e: Exception) {
            if (e !is IOException) CrashLogger.logException(crashReportingService, e)
            toFailure(e)
        }

    // When no products were found, returns the redirect URL from the first known prefix on, else "".
    private fun extractPathSuffix(response: SearchProductsResponse, config: SearchConfig): String {
        val productsEmpty = response.products.isEmpty()
        val redirectUrl = response.redirectUrl
        var pathSuffix = ""
        // A redirect is followed only when the product list is empty.
        if (productsEmpty && !redirectUrl.isNullOrEmpty()) {
            // The category prefix is checked before the search prefix. With "/c", the redirect
            // "abc/c/shoes" gives "/c/shoes".
            val categoryIndex = redirectUrl.indexOf(config.categoryPrefix)
            pathSuffix = if (categoryIndex != -1) {
                redirectUrl.substring(categoryIndex)
            } else {
                val searchIndex = redirectUrl.indexOf(config.searchPrefix)
                // If neither prefix appears, the result is "" and the caller returns the empty
                // response.
                if (searchIndex != -1) redirectUrl.substring(searchIndex) else ""
            }
        }
        return pathSuffix
    }
}
