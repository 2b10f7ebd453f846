/*
 * Maps one search response to product tiles and passes them to appendProducts. When none map, it
 * first publishes the stored search term to searchTermFlow and clears hasPromoBanner, so the empty
 * append shows no results.
 */
package com.raltevo.android.vhbuildertools.plp

import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse

internal class SearchResultsLoader(
    private val viewModel: SearchViewModel,
    private val response: SearchProductsResponse
) {
    suspend operator fun invoke() {
        if (SearchViewModel.toProductList(viewModel, response.products).isEmpty()) {
            viewModel.apply {
                searchTermFlow.value = searchTermState.value
                hasPromoBanner.value = false
                appendProducts(emptyList())
            }

        } else {
            SearchViewModel.toProductList(viewModel, response.products).let { newPartialProducts ->
                viewModel.appendProducts(newPartialProducts)
            }

        }
    }
}
