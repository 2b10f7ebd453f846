/*
 * Loads the full details for a chosen address search result through the view model's lookup
 * repository and sends the outcome back to that view model. A successful lookup becomes the
 * current address through setAddress. A failure passes its exception to handleSearchError, so
 * errors are reported through the view model rather than thrown.
 */
package com.raltevo.android.vhbuildertools.credit

import com.raltevo.android.vhbuildertools.addresssearch.CreditResult
import com.raltevo.android.vhbuildertools.addresssearch.TextItem
import com.raltevo.android.vhbuildertools.lookup.LookupRepository
import com.raltevo.android.vhbuildertools.network.Result2
import uk.co.ralvavio.nbrownapp.utils.Address

internal object FetchAddressCoroutine {
    /**
     * Casts assume the repository is LookupRepository and the result a TextItem; otherwise
     * ClassCastException.
     */
    suspend fun run(viewModel: CreditCheckViewModel, searchResult: CreditResult) {
        val repo = viewModel.addressLookupRepo
        val result = (repo as LookupRepository).loadTextItemDetails(searchResult as TextItem)

        when (result) {
            is Result2.Success -> viewModel.setAddress(result.value as Address)
            is Result2.Failure -> viewModel.handleSearchError(result.exception)
        }
    }
}
