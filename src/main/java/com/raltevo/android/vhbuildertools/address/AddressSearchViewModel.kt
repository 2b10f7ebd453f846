/*
 * Runs address lookups and writes their outcome into uiState. Typed queries are stored, then
 * looked up after a 500 ms delay, and their result list or error kind replaces the earlier one.
 * Picking a text result loads its details into selectedAddress, while picking a link result loads
 * a further result list. All three lookups share searchJob, but only searchForAddress cancels the
 * previous job before starting. The repository is cast to LookupRepository for every call.
 */
package com.raltevo.android.vhbuildertools.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.addresssearch.CreditResult
import com.raltevo.android.vhbuildertools.addresssearch.LinkItem
import com.raltevo.android.vhbuildertools.addresssearch.SearchRepository
import com.raltevo.android.vhbuildertools.addresssearch.TextItem
import com.raltevo.android.vhbuildertools.addresssearch.UiState
import com.raltevo.android.vhbuildertools.lookup.LookupRepository
import com.raltevo.android.vhbuildertools.network.Result2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.concurrent.CancellationException

class AddressSearchViewModel(private val addressLookupRepo: SearchRepository) : ViewModel() {
    val uiState: MutableStateFlow<AddAddressUiState> = MutableStateFlow(AddAddressUiState())
    val selectedAddress: MutableStateFlow<Any?> = MutableStateFlow(null)
    private val queryFlow: MutableSharedFlow<String> = MutableSharedFlow()
    /**
     * Holds the most recent lookup. Cancelling it during the delay means a query replaced within
     * 500 ms never reaches the repository.
     */
    private var searchJob: Job? = null

    fun searchForAddress(query: String) {
        // Example: typing "a", "ab" and "abc" less than 500 ms apart cancels the first two jobs,
        // so only "abc" is looked up, 500 ms after the last keystroke.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Wait for the user to stop typing before querying
            delay(500)
            // The instance passed to the constructor must also be a LookupRepository, or this cast
            // throws.
            when (val result = (addressLookupRepo as LookupRepository).searchAddresses(query)) {
                is Result2.Success -> setSearchResults(result.value)
                is Result2.Failure -> handleSearchFailure(result.exception)
            }
        }
    }

    /**
     * A text item resolves to a final address, and a link item expands into another result list;
     * any other result type starts no job.
     */
    fun selectSearchResult(searchResult: CreditResult) {
        if (searchResult is TextItem) {
            searchJob = viewModelScope.launch {
                when (val result = (addressLookupRepo as LookupRepository).loadTextItemDetails(searchResult)) {
                    is Result2.Success -> {
                        // selectedAddress is typed Any?, so whatever value the repository returns
                        // is stored as is.
                        selectedAddress.value = result.value
                        uiState.value = uiState.value.copy(addressSearchError = null)
                    }
                    is Result2.Failure -> handleSearchFailure(result.exception)
                }
            }
        } else if (searchResult is LinkItem) {
            // Replaces the shown results, letting the user step into a group and pick again.
            searchJob = viewModelScope.launch {
                when (val result = (addressLookupRepo as LookupRepository).loadLinkItemDetails(searchResult)) {
                    is Result2.Success -> setSearchResults(result.value)
                    is Result2.Failure -> handleSearchFailure(result.exception)
                }
            }
        }
    }

    fun setFullName(fullName: String) {
        uiState.value = uiState.value.copy(fullName = fullName)
    }

    /** Keeps the typed query in the state and searches for it. */
    fun setAddressQuery(query: String) {
        // The query is stored before the search starts, so the state shows it straight away, even
        // though the lookup waits 500 ms.
        uiState.value = uiState.value.copy(addressQuery = query)
        searchForAddress(query)
    }

    fun setSearchError(searchError: UiState) {
        uiState.value = uiState.value.copy(addressSearchError = searchError)
    }

    fun setSearchResults(searchResults: List<CreditResult>?) {
        // A successful list clears any earlier error, so an old failure does not stay shown beside
        // new results.
        uiState.value = uiState.value.copy(addressSearchResults = searchResults, addressSearchError = null)
    }

    private fun handleSearchFailure(e: Exception) {
        // A cancelled search is not reported as an error
        if (e is CancellationException) {
            return
        }
        // I/O failures map to NETWORK and everything else to GENERIC; the current result list is
        // left as it was.
        if (e is IOException) {
            setSearchError(UiState.NETWORK)
        } else {
            setSearchError(UiState.GENERIC)
        }
    }
}
