/*
 * Waits half a second, then searches for addresses matching the query through the view model's
 * lookup repository. It hands either the list of results or the failure's exception back to the
 * view model.
 */
package com.raltevo.android.vhbuildertools.credit

import kotlinx.coroutines.delay
import com.raltevo.android.vhbuildertools.network.Result2
import com.raltevo.android.vhbuildertools.lookup.LookupRepository
import com.raltevo.android.vhbuildertools.addresssearch.CreditResult

class DelayedSearchLambda(
    private val viewModel: CreditCheckViewModel,
    private val query: String
) {
    suspend operator fun invoke() {
        // delay can be cancelled, so cancelling the calling coroutine during the wait means the
        // search never runs.
        delay(500L)
        val result = (viewModel.addressLookupRepo as LookupRepository).searchAddresses(query)
        when (result) {
            is Result2.Success<*> -> viewModel.setResults(result.value as List<CreditResult>)
            is Result2.Failure -> viewModel.handleSearchError(result.exception)
        }
    }
}
