/*
 * Handles a navigation result by pushing a successfully returned address into the credit check
 * view model. Mode 0 expects a plain Address and passes it to setAddress. Any other mode expects
 * an IdAddress and stores its id and address in the addresses UI state. Results that are not
 * ResultSuccess are ignored.
 */
package com.raltevo.android.vhbuildertools.credit

import com.raltevo.android.vhbuildertools.navigation3.Marker
import com.raltevo.android.vhbuildertools.result.ResultSuccess
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.IdAddress
import uk.co.ralvavio.nbrownapp.utils.Address

class AddressResultHandler(
    private val viewModel: CreditCheckViewModel,
    private val mode: Int
) : Function1<Marker<*>, Unit> {
    override fun invoke(result: Marker<*>) {
        when (mode) {
            0 -> {
                if (result is ResultSuccess<*>) {
                    val address = result.value as Address
                    viewModel.setAddress(address)
                }
            }

            else -> {
                if (result is ResultSuccess<*>) {
                    val idAddress = result.value as IdAddress
                    val id = idAddress.id
                    val uiState = viewModel._uiState
                    // The id and the address are written in two successive updates, and each
                    // copies the latest value, so the second update keeps the id set by the first.
                    uiState.value = uiState.value.copy(
                        addressesUiState = uiState.value.addressesUiState.copy(selectedAddressId = id)
                    )
                    val address = (result.value as IdAddress).address
                    uiState.value = uiState.value.copy(
                        addressesUiState = uiState.value.addressesUiState.copy(homeAddress = address)
                    )
                }
            }
        }
    }
}
