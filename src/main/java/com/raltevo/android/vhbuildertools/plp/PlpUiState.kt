/*
 * Models the screen's states: no results, which carries the search term; a loaded list with its
 * sort and filter data; and one shared loading object.
 */
package com.raltevo.android.vhbuildertools.plp

import com.raltevo.android.vhbuildertools.promo.PromoBannerData
import uk.co.ralvavio.nbrownapp.core.compat.Product
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse

sealed class PlpUiState {

    class NoResults(val searchTerm: String) : PlpUiState()

    /**
     * Only filterGroups, sortOptions and hasMore must be given. The list defaults to empty and
     * searchFailed defaults to false.
     */
    class LoadedState(
        val plpList: List<Product> = emptyList(),
        val sortOption: PromoBannerData? = null,
        val filterGroups: List<SearchProductsResponse.FilterGroup>,
        val sortOptions: List<SearchProductsResponse.SortOption>,
        val hasMore: Boolean,
        val searchFailed: Boolean = false
    ) : PlpUiState()

    object Loading : PlpUiState()
}
