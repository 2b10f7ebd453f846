/*
 * Holds the state for searching for and adding an address. Search results and errors share one
 * StateFlow, while the chosen address lives in its own flow that starts as null.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.IOException
import java.util.concurrent.CancellationException
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressLookupRepository
import uk.co.ralvavio.nbrownapp.core.addresslookup.SearchError
import uk.co.ralvavio.nbrownapp.utils.Address

class AddAddressViewModel(
    val addressLookupRepo: AddressLookupRepository
) : ViewModel() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var job: Job

    val uiState = MutableStateFlow(AddAddressUiState())
    val selectedAddress = MutableStateFlow<Address?>(null)

    val eventFlow = MutableSharedFlow<Any>()

    fun setSearchError(searchError: SearchError) {
        uiState.value = uiState.value.copy(searchError = searchError)
    }

    /**
     * Loading a new list clears any earlier search error.
     */
    fun setAddressList(addressList: List<Address>) {
        uiState.value = uiState.value.copy(addressList = addressList, searchError = null)
    }

    private fun onSearchError(e: Exception) {
        // Cancelled searches are dropped silently; IOException maps to NETWORK, other exceptions
        // to GENERIC.
        when (e) {
            is CancellationException -> {}
            is IOException -> {
                setSearchError(SearchError.NETWORK)
            }
            else -> {
                setSearchError(SearchError.GENERIC)
            }
        }
    }

}
