/*
 * Fetches one more page of search results for a SearchViewModel. OnPaginationReference launches it
 * as a coroutine body in the view model's scope, and a successful result goes to the view model's
 * response handler.
 */
package com.raltevo.android.vhbuildertools.plp

import com.raltevo.android.vhbuildertools.network.ApiResult
import com.raltevo.android.vhbuildertools.productsearch.ProductSearchRepositoryImpl
import com.raltevo.android.vhbuildertools.productsearch2.SearchUrl
import kotlinx.coroutines.CoroutineScope

class LoadNextPage(
    private val viewModel: SearchViewModel,
    private val query: SearchUrl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The view model's repository must be a ProductSearchRepositoryImpl, or the cast throws
        // ClassCastException inside the launched coroutine.
        when (val result = (viewModel.repository as ProductSearchRepositoryImpl).searchProducts(query)) {
            is ApiResult.Success -> viewModel.handleSearchResponse(result.data)
            is ApiResult.Failure -> viewModel.search_failed.value = false
        }
    }
}
