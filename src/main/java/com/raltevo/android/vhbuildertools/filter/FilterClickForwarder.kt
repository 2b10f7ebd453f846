/*
 * Adapts SearchViewModel.onFilterClick to a function value, so a filter click can be handed on
 * wherever a (Filter) -> Unit callback is expected.
 */
package com.raltevo.android.vhbuildertools.filter

import com.raltevo.android.vhbuildertools.plp.SearchViewModel
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse

class FilterClickForwarder(
    private val receiver: SearchViewModel
) : Function1<SearchProductsResponse.Filter, Unit> {
    override fun invoke(filter: SearchProductsResponse.Filter) {
        receiver.onFilterClick(filter)
    }
}
