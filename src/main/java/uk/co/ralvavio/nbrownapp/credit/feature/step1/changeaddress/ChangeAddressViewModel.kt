/*
 * Loads the account's saved addresses into a StateFlow, which starts in a loading state with no
 * addresses and no selection.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.account.data.AccountAddressRepository

class ChangeAddressViewModel(val addressRepo: AccountAddressRepository) : ViewModel() {

    val eventFlow = MutableSharedFlow<Any>()

    val uiState = MutableStateFlow(
        ChangeAddressUiState(
            loading = true,
            addresses = emptyList(),
            selectedAddress = null
        )
    )

    init {
        // Starts loading on construction, with showMain set to true.
        load(true)
    }

    fun load(showMain: Boolean) {
        // Loading is flagged before the coroutine launches, so the UI shows it at once, even on a
        // reload.
        uiState.value = uiState.value.copy(loading = true)
        viewModelScope.launch {
            loadAddresses(showMain)
        }
    }

}
