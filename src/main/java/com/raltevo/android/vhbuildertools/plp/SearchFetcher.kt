package com.raltevo.android.vhbuildertools.plp

import com.raltevo.android.vhbuildertools.network.Result2.Failure
import com.raltevo.android.vhbuildertools.network.Result2.Success
import com.raltevo.android.vhbuildertools.productsearch2.SearchUrl

internal class SearchFetcher(
    private val searchUrl: String?,
    private val viewModel: SearchViewModel,
    private val searchTerm: String?
) {

    suspend operator fun invoke() {
        val result = when {
            // A search URL takes precedence over a text term.
            !searchUrl.isNullOrEmpty() -> {
                viewModel.productRepo.searchForPath(SearchUrl(searchUrl))
            }

            !searchTerm.isNullOrEmpty() -> {
                // The term is stored before the request, so an empty text result can still show
                // it.
                viewModel.searchTermState.value = searchTerm
                viewModel.productRepo.searchByText(searchTerm)
            }

            else -> {
                // With neither a URL nor a term there is no request, and the empty append below
                // gives an empty loaded list.
                null
            }
        }
        when (result) {
            is Success -> {
                viewModel.onSearchResponse(result.value)
            }

            is Failure -> {
                // No list has loaded yet, so a failure ends loading with an empty list, as no
                // request does; the loading state would otherwise show for good.
                viewModel.appendProducts(emptyList())
            }

            else -> {
                viewModel.appendProducts(emptyList())
            }
        }
    }
}
