package com.raltevo.android.vhbuildertools.credit

import com.raltevo.android.vhbuildertools.addresssearch.LinkItem
import com.raltevo.android.vhbuildertools.addresssearch.TextItem
import com.raltevo.android.vhbuildertools.lookup.LookupRepository
import com.raltevo.android.vhbuildertools.network.Result2
import com.raltevo.android.vhbuildertools.addresssearch.CreditResult
import uk.co.ralvavio.nbrownapp.utils.Address

/**
 * Loads what a tapped previous-address search result stands for (EventDispatcher kind 0,
 * SearchResultClicked): a LinkItem opens its further list of results, a TextItem gives the full
 * address. Failures go to the search error, like DelayedSearchLambda.
 */
class SearchResultFetcher(
    private val viewModel: CreditCheckViewModel,
    private val item: CreditResult
) {
    suspend operator fun invoke() {
        val repo = viewModel.addressLookupRepo as LookupRepository
        when (item) {
            is LinkItem -> when (val result = repo.loadLinkItemDetails(item)) {
                is Result2.Success<*> -> viewModel.setResults(result.value as List<CreditResult>)
                is Result2.Failure -> viewModel.handleSearchError(result.exception)
            }
            is TextItem -> when (val result = repo.loadTextItemDetails(item)) {
                is Result2.Success<*> -> viewModel.setAddress(result.value as Address)
                is Result2.Failure -> viewModel.handleSearchError(result.exception)
            }
        }
    }
}
