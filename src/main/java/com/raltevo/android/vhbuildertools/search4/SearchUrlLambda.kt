/*
 * Builds the search-service request URL from a query and the configs, then starts the network
 * load. The base URL comes from the gateway endpoint when one is given, otherwise from the search
 * config. The relative URL and prefix come from the query's URL or, failing that, its text term.
 * The caller's callback is wrapped in SearchResponseCallback, and LoadUrlLambda runs with the
 * service's shared client on an IO coroutine. The query object is changed in place when its URL
 * lacks a leading slash.
 */
package com.raltevo.android.vhbuildertools.search4

import android.net.Uri
import com.raltevo.android.vhbuildertools.apierror.BffErrorHandler
import com.raltevo.android.vhbuildertools.config3.ApiEndpoint
import com.raltevo.android.vhbuildertools.config3.SearchServiceConfig
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.login.SessionManager
import com.raltevo.android.vhbuildertools.model3.CatalogueSearchResponseObject
import com.raltevo.android.vhbuildertools.oauth.LoadUrlLambda
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.URLEncoder
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery

internal class SearchUrlLambda(
    private val service: CatalogueSearchService,
    private val deviceId: String,
    private val bffConfig: ApiEndpoint?,
    private val searchServiceConfig: SearchServiceConfig,
    private val search: CatalogueSearchQuery,
    private val callback: ResultCallback,
    private val hitsPerPage: Int?,
    private val searchPerformanceTrace: Trace
) {
    operator fun invoke() {
        // Pixel id sent to Bloomreach; "hc" reflects the login state
        val gdprConsentFiller = "uid="
            .plus(deviceId)
            .plus(":v=")
            .plus("app")
            .plus(":ts=")
            .plus("0")
            .plus(":hc=")
            .plus(
                when {
                    // For device id "abc" and a logged-in user, the value is
                    // "uid=abc:v=app:ts=0:hc=2"; when logged out it ends with "hc=1".
                    SessionManager.getInstance().isLoggedIn() -> "2"
                    else -> "1"
                }
            )
        // performSearch passes a non-null gateway config, so on that path the gateway root plus
        // "search-service/" is used and the search config endpoint is not used.
        val baseUrl = bffConfig?.let {
            BffErrorHandler.appendSlash(
                "${it.scheme}://${it.host}:${it.port}${it.path}"
            ) + "search-service/"
        } ?: searchServiceConfig.let {
            "${it.scheme}://${it.host}:${it.port}${it.path}"
        }
        // A URL takes priority over a text term; if both are empty, an empty relative URL is still
        // sent.
        val currentRelativeUrl = when {
            !search.searchUrl.isNullOrEmpty() -> {
                if (!search.searchUrl!!.startsWith("/")) {
                    // The query is changed in place, so the slash stays for the prefix check below
                    // and for any later reuse of the same query object.
                    search.searchUrl = "/".plus(search.searchUrl)
                }
                when {
                    (search.searchUrl ?: "").startsWith(searchServiceConfig.categoryPrefix) -> {
                        // replace removes every occurrence, not just the leading one. For example,
                        // with a category prefix of "/c", the URL "/c/dresses" becomes "/dresses".
                        search.searchUrl!!.replace(searchServiceConfig.categoryPrefix, "")
                    }
                    else -> search.searchUrl
                } ?: ""
            }

            // A free-text term is used only when no URL is given; the term is encoded.
            search.searchTerm.isNotEmpty() -> {
                "${searchServiceConfig.searchPrefix}?text=${URLEncoder.encode(search.searchTerm, "UTF-8")}"
            }

            else -> {
                AppLogger.warn("invalid search query, no search term or url provided")
                ""
            }
        }
        // This uses the slash-normalised searchUrl. Term-only queries have no URL, so they fall to
        // the search prefix.
        val prefix = when {
            (search.searchUrl ?: "").startsWith(searchServiceConfig.categoryPrefix) -> {
                searchServiceConfig.categoryPrefix
            }

            else -> searchServiceConfig.searchPrefix
        }
        // A null hitsPerPage falls back to the configured products per page.
        val searchPerPage = hitsPerPage ?: searchServiceConfig.selectedProductsPerPage
        val queryBuilder = Uri.parse(baseUrl)
            .buildUpon()
            .apply {
                // appendQueryParameter encodes each value, so a text term that was already
                // URL-encoded is encoded again inside this parameter.
                appendQueryParameter("currentRelativeUrl", currentRelativeUrl)
                appendQueryParameter("currentFullUrl", searchServiceConfig.currentFullUrl)
                appendQueryParameter("prefix", prefix)
                // A fixed literal is sent as the referrer.
                appendQueryParameter("referrerFullUrl", "string")
                appendQueryParameter("bloomreachPixelId", gdprConsentFiller)
                appendQueryParameter("baseSite", searchServiceConfig.baseSite)
                appendQueryParameter("selectedProductsPerPage", searchPerPage.toString())
            }

        val url = queryBuilder.build().toString()
        // This local shadows the constructor callback; the loader only sees the wrapper, which
        // forwards to the original.
        val callback = SearchResponseCallback(
            searchPerformanceTrace,
            callback,
            service,
            searchServiceConfig,
            hitsPerPage
        )
        val client = service.client
        CoroutineScope(Dispatchers.IO).launch {
            LoadUrlLambda(client, url, callback)()
        }
    }
}
