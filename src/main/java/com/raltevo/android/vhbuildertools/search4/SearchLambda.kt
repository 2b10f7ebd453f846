/*
 * Re-runs a stored query through CatalogueSearchService.performSearch with the service's own
 * device id. Invoking it only starts the request, and the result reaches the callback later.
 */
package com.raltevo.android.vhbuildertools.search4

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.CatalogueSearchResponseObject
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery

internal class SearchLambda(
    private val service: CatalogueSearchService,
    private val search: CatalogueSearchQuery,
    private val callback: ResultCallback,
    private val hitsPerPage: Int?
) {
    operator fun invoke() {
        service.performSearch(
            search = search,
            callback = callback,
            hitsPerPage = hitsPerPage,
            deviceId = service.deviceId
        )
    }
}
