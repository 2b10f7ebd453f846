/*
 * Handles the outcome of a catalogue search request for a WishlistViewModel. On failure it stops
 * the refresh indicator and posts a network or general error navigation event. On success it
 * publishes the response and either replaces or extends the accumulated product list, depending on
 * isPagination. It then tracks a list-view analytics event with the running item count, and logs a
 * non-fatal report when a refined search returns zero results.
 */
package com.raltevo.android.vhbuildertools.productlist2

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.CatalogueSearchResponseObject
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.logging.AppLogger

class SearchResultsCallback(
    val viewModel: WishlistViewModel,
    val isPagination: Boolean
) : ResultCallback {

    override fun onError(errorCode: Int, message: String) {
        viewModel.refreshEvent.value = Event(false)
        // Only the exact network error code maps to NETWORK_ERROR; every other code is reported as
        // GENERAL_ERROR.
        val errorEvent = if (errorCode == ErrorCode.NETWORK_ERROR.code)
            ErrorCode.NETWORK_ERROR else ErrorCode.GENERAL_ERROR
        viewModel.navigationEvents.value = Event(errorEvent)
        AppLogger.d(
            SearchResultsCallback::class.java.canonicalName, "plp load error: $message, $errorCode"
        )
    }

    override fun onSuccess(response: Any?) {
        // The cast throws if the response is null or of another type.
        val searchResponseObject = response as CatalogueSearchResponseObject
        viewModel.resultsLiveData.value = searchResponseObject

        searchResponseObject.isPagination = isPagination
        viewModel.responseModel = searchResponseObject
        viewModel.errorMessage.value = Event(Pair(searchResponseObject, true))

        val responseProducts = searchResponseObject.productTileModels
        // A fresh search replaces the list with a copy and zeroes the count before the page size
        // is added below; a paginated load appends instead.
        if (!isPagination) {
            viewModel.categoryId  =searchResponseObject.pageUrlForPagination
            viewModel.recentItems = ArrayList(responseProducts)
            viewModel.itemCount = 0
        } else {
            viewModel.recentItems.addAll(responseProducts)
        }
        viewModel.pageIndex = searchResponseObject.currentPage
        // Running total: a 20-item first page gives 20, and a following 20-item page gives 40.
        viewModel.itemCount += responseProducts.size

        val title = if (viewModel.searchQuery?.searchTerm.isNullOrEmpty())
            viewModel.titleLiveData.value ?: "NO_PLP_TITLE"
        else "Search Results"

        // The page defaults to 0 when pageIndex is null.
        val page  = viewModel.pageIndex ?: 0
        val items = responseProducts.map { AnalyticsEvent.ItemReference(it.sku, it.name, it.price) }
        val totalItemCount = viewModel.itemCount
        val productListPage =
            AnalyticsEvent.ViewItemListEvent(title, page, ArrayList(items), totalItemCount)
        viewModel.analyticsService.track(productListPage)

        // Report a refined search that unexpectedly returned no results
        if (viewModel.selectedValue != null && searchResponseObject.totalResults == 0) {
            val expectedMsg =
                "Expected search results, no results returned: " +
                        "originalQuery: ${viewModel.searchQuery} , " +
                        "sortMode: null , " +
                        "refineUrl: ${viewModel.selectedValue}"
            val throwable = Exception(expectedMsg)
            ErrorReporter.logNonFatal("search_unexpected_zero_results", "Warning", throwable)
        }
    }
}
