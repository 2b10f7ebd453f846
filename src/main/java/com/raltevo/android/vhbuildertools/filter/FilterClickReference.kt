/*
 * Wraps a SearchViewModel so that invoking this object with a filter calls its onFilterClick with
 * that filter, as a plain (Filter) -> Unit value.
 */
package com.raltevo.android.vhbuildertools.filter

import com.raltevo.android.vhbuildertools.plp.SearchViewModel
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse

class FilterClickReference(
    private val receiver: SearchViewModel
) : Function1<SearchProductsResponse.Filter, Unit> {
    override fun invoke(filter: SearchProductsResponse.Filter) {
        receiver.onFilterClick(filter)
    }
}
