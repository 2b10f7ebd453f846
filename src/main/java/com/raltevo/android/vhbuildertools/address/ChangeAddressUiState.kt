/*
 * Holds change-address screen state and derives the shown list: selected address first, then up to
 * two entries, or all once expanded.
 */
package com.raltevo.android.vhbuildertools.address

import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.AddressesResponse

data class ChangeAddressUiState (
    val isLoading: Boolean = false,
    val addresses: List<AddressesResponse> = emptyList(),
    val selectedAddressId: String? = null,
    val selectedAddress: AddressesResponse? = null,
    val shouldShowAllAddresses: Boolean = false,
    val errorState: ErrorState? = null
) {
    enum class ErrorState {
        TRY_AGAIN,
        MANUAL_ENTRY
    }
    /**
     * Five addresses give 2 collapsed, 5 expanded; take copes with fewer than two.
     */
    val visibleCount = if (shouldShowAllAddresses) addresses.size else 2

    // Selected address first, the rest in their original order
    val visibleAddresses = addresses
        .sortedByDescending { it.addressId == selectedAddress?.addressId }
        .take(visibleCount)
}
