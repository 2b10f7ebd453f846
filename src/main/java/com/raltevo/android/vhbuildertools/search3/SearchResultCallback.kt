/*
 * Hands the predictive results for one search term to the search fragment. Success shows the list
 * and stores it with the term; an error shows an empty list and a snackbar with the message.
 */
package com.raltevo.android.vhbuildertools.search3

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import uk.co.ralvavio.nbrownapp.screens.productSearch.ProductSearchFragment

internal class SearchResultCallback(
    private val fragment: ProductSearchFragment,
    private val searchTerm: String
) : ResultCallback {
    override fun onSuccess(result: Any?) {
        val response = result as List<PredictiveResult>
        // A fragment that is no longer added gets nothing, so no view of a detached screen is
        // touched.
        if (!fragment.isAdded) return

        fragment.updateRecentSearchesVisibility(false)
        val query = searchTerm
        fragment.showPredictiveResults(query, response)
        fragment.lastSearchQuery = query
        fragment.predictiveResults = response
    }

    override fun onError(code: Int, message: String) {
        if (!fragment.isAdded) return
        val predictiveList: List<PredictiveResult> = emptyList()
        val query = searchTerm

        fragment.showPredictiveResults(query, predictiveList)

        // The error text goes out through the view model's snackbarEvent, wrapped as a
        // StringResource inside an Event.
        fragment.getProductsViewModal().snackbarEvent.setValue(Event(SnackbarMessage(StringResource(message))))
    }
}
