/*
 * Prepares a home screen item and starts its search. It launches AppendBlankItemsAction on the
 * main thread for the callback's home screen item and screen. Then it starts the search through
 * the service with the same callback.
 */
package com.raltevo.android.vhbuildertools.search4

import com.raltevo.android.vhbuildertools.deeplink.ErrorResultCallback
import com.raltevo.android.vhbuildertools.carousel.AppendBlankItemsAction
import com.raltevo.android.vhbuildertools.carousel.HomeItemsCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery

internal class SearchRequestLambda(
    private val callback: ErrorResultCallback,
    private val service: CatalogueSearchService,
    private val search: CatalogueSearchQuery,
    private val hitsPerPage: Int?
) {
    suspend operator fun invoke() {
        // Throws ClassCastException unless the callback is a HomeItemsCallback; afterwards the
        // smart cast gives access to homeScreenItem and screen.
        callback as HomeItemsCallback
        val action = AppendBlankItemsAction(callback.homeScreenItem, callback.screen)
        // The action is launched and not awaited, so performSearch may begin before the action
        // runs.
        CoroutineScope(Dispatchers.Main).launch {
            action()
        }
        service.performSearch(
            search = search,
            callback = callback,
            hitsPerPage = hitsPerPage,
            deviceId = service.deviceId
        )
    }
}
