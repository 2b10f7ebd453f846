/*
 * Runs a catalogue search by reading two remote config values and handing the request to
 * SearchUrlLambda on an IO coroutine. SearchUrlLambda builds the URL, and SearchResponseCallback
 * handles the reply. Redirects and the other search lambdas call back into performSearch, so every
 * search starts here. The repository client is created once per service and shared by every
 * request it starts.
 */
package com.raltevo.android.vhbuildertools.search4

import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.config3.SearchServiceConfig
import com.raltevo.android.vhbuildertools.deeplink.PriceFormatter
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.CatalogueSearchResponseObject
import com.raltevo.android.vhbuildertools.oauth.ProductSearchRepository
import com.google.firebase.perf.FirebasePerformance
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery

class CatalogueSearchService(
    productTextFormatter: PriceFormatter,
    val deviceId: String = MainApplication.getApplication().deviceId
) {

    /**
     * Shared by all requests from this service; SearchUrlLambda reads it and passes it to
     * LoadUrlLambda.
     */
    internal val client = ProductSearchRepository(productTextFormatter)

    /**
     * The deviceId argument, not the constructor field, goes into the request; the lambdas in this
     * package pass service.deviceId.
     */
    fun performSearch(
        search: CatalogueSearchQuery,
        callback: ResultCallback,
        hitsPerPage: Int?,
        deviceId: String
    ) {
        val searchConfigJson = RemoteConfigManager.getInstance().getConfigString("searchConfig")
        val gatewayConfig = RemoteConfigManager.getInstance().getMobileGatewayConfig(true)
        // If the search config string is empty or no gateway config is returned, nothing is
        // launched and the callback is not called.
        if (searchConfigJson.isNotEmpty() && gatewayConfig != null) {
            val searchServiceConfig =
                Gson().fromJson(searchConfigJson, SearchServiceConfig::class.java)
            val searchPerformanceTrace =
                FirebasePerformance.getInstance().newTrace("search_service_request")
            // Started here and stopped in SearchResponseCallback.onSuccess; a redirect search
            // starts its own trace.
            searchPerformanceTrace.start()
            // Each call creates its own scope, so building the URL runs on an IO thread and not on
            // the caller's thread.
            CoroutineScope(Dispatchers.IO).launch {
                SearchUrlLambda(
                    service = this@CatalogueSearchService,
                    deviceId = deviceId,
                    bffConfig = gatewayConfig,
                    searchServiceConfig = searchServiceConfig,
                    search = search,
                    callback = callback,
                    hitsPerPage = hitsPerPage,
                    searchPerformanceTrace = searchPerformanceTrace
                )()
            }
        }
    }
}
