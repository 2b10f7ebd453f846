/*
 * Holds the address list state and loads it from the address repository, starting a load as soon
 * as it is built. A successful load fills addresses and restores the selection matching
 * selectedAddressId. A failure emits a generic error event and records an error state. The UI
 * reads uiState and collects events.
 */
package com.raltevo.android.vhbuildertools.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.creditapplication2.StepState
import com.raltevo.android.vhbuildertools.creditapplication2.Strings
import com.raltevo.android.vhbuildertools.network.Result2
import com.raltevo.android.vhbuildertools.address8.AddressRepositoryContract
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AddressListViewModel(
    private val addressRepo: AddressRepositoryContract,
) :
    ViewModel() {

    private val _uiState = MutableStateFlow(
        ChangeAddressUiState(isLoading = true, addresses = emptyList(), selectedAddress = null)
    )
    val uiState get() = _uiState
    val events = MutableSharedFlow<StepState>()

    init {
        loadAddresses(true)
    }

    fun loadAddresses(tryAgain: Boolean) {
        // Set before the launch so loading shows for the whole fetch, reloads included.
        _uiState.value = _uiState.value.copy(isLoading = true)
        viewModelScope.launch {
            when (val addressResponse = addressRepo.fetchAddresses()) {
                is Result2.Success -> {
                    val addresses = addressResponse.value
                    _uiState.value = _uiState.value.copy(isLoading = false, addresses = addresses, errorState = null)
                    // Re-selects by id: if selectedAddressId is "A2" and the list holds id "A2",
                    // selectedAddress becomes that item. With no match, the earlier
                    // selectedAddress is kept.
                    val addressId = _uiState.value.selectedAddressId
                    val address = _uiState.value.addresses.find { address -> address.addressId == addressId }
                    if (address != null) {
                        _uiState.value = _uiState.value.copy(selectedAddress = address)
                    }
                }
                else -> {
                    // The event is sent before the state changes. tryAgain picks the error state:
                    // TRY_AGAIN for the load from init, MANUAL_ENTRY when called with false.
                    events.emit(StepState(Strings.generic_error_message))
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        addresses = emptyList(),
                        errorState = if (tryAgain) {
                            ChangeAddressUiState.ErrorState.TRY_AGAIN
                        } else {
                            ChangeAddressUiState.ErrorState.MANUAL_ENTRY
                        },
                    )
                }
            }
        }
    }
}
