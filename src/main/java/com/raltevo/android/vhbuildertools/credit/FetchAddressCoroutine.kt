package com.raltevo.android.vhbuildertools.credit

import com.raltevo.android.vhbuildertools.addresslookup.AddressLookupRepositoryImpl
import com.raltevo.android.vhbuildertools.addresslookup.AddressSearchResult
import com.raltevo.android.vhbuildertools.addresslookup.SearchResult
import com.raltevo.android.vhbuildertools.network.ApiResult
import uk.co.ralvavio.nbrownapp.utils.Address

internal object FetchAddressCoroutine {
    /**
     * Casts assume the repository is AddressLookupRepositoryImpl and the result an
     * AddressSearchResult; otherwise ClassCastException.
     */
    suspend fun run(viewModel: CreditCheckViewModel, searchResult: SearchResult) {
        val repo = viewModel.addressLookupRepo
        val result = (repo as AddressLookupRepositoryImpl).fetchAddress(searchResult as AddressSearchResult)

        // Success sets the address; failure hands the exception to the view model's search error
        // handling.
        when (result) {
            is ApiResult.Success -> viewModel.setAddress(result.value as Address)
            is ApiResult.Failure -> viewModel.handleSearchError(result.exception)
        }
    }
}
