/*
 * Follows a redirect returned by a search. It cuts the redirect URL from the first configured
 * category or search prefix onward and runs that path as a new search through the service. If
 * neither prefix is found, it logs an error and reports an empty result on the main thread.
 */
package com.raltevo.android.vhbuildertools.search4

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.CatalogueSearchResponseObject
import com.raltevo.android.vhbuildertools.config3.SearchServiceConfig
import com.raltevo.android.vhbuildertools.logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery

internal class RedirectSearchLambda(
    private val service: CatalogueSearchService,
    private val response: CatalogueSearchResponseObject,
    private val searchServiceConfig: SearchServiceConfig,
    private val callback: ResultCallback,
    private val hitsPerPage: Int?
) {
    suspend operator fun invoke() {
        // Safe to assert only because SearchResponseCallback creates this class just when
        // redirectUrl is non-empty.
        val redirect = response.redirectUrl!!
        // The category prefix is checked first. For example, with a category prefix of "/c/", the
        // redirect "shop/c/dresses" becomes "/c/dresses". The search prefix is tried only when the
        // category prefix is absent.
        val searchUrl = when {
            redirect.indexOf(searchServiceConfig.categoryPrefix) != -1 -> redirect.substring(
                redirect.indexOf(
                    searchServiceConfig.categoryPrefix
                )
            )

            redirect.indexOf(searchServiceConfig.searchPrefix) != -1 -> redirect.substring(
                redirect.indexOf(
                    searchServiceConfig.searchPrefix
                )
            )

            else -> null
        }

        if (!searchUrl.isNullOrEmpty()) {
            val query = CatalogueSearchQuery(searchUrl = searchUrl)
            service.performSearch(
                search = query,
                callback = callback,
                hitsPerPage = hitsPerPage,
                deviceId = service.deviceId
            )
        } else {
            AppLogger.error("Redirect does not contain a plp url")
            // This runs on an IO coroutine, so the switch makes the empty result reach the
            // callback on the main thread.
            withContext(Dispatchers.Main) {
                EmptySearchResultLambda(callback)()
            }
        }
    }
}
