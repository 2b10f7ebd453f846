/*
 * Builds the composable for one address row and passes on its change callback; the row is marked
 * selected when its addressId equals that of the state's selected address.
 */
package com.raltevo.android.vhbuildertools.address

import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.AddressesResponse

internal fun addressListContent(
    response: AddressesResponse,
    addressState: ChangeAddressUiState,
    onAddressChange: (AddressesResponse) -> Unit
): @Composable () -> Unit = {
    AddressItem(
        response,
        response.addressId == addressState.selectedAddress?.addressId,
        onAddressChange
    )
}
