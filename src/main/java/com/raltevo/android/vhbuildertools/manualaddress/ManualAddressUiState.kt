/*
 * Holds the typed address and whether the user has submitted, and derives error flags that only
 * count after submission.
 */
package com.raltevo.android.vhbuildertools.manualaddress

import uk.co.ralvavio.nbrownapp.utils.Address

internal data class ManualAddressUiState(
    val address: Address,
    val userHasSubmitted: Boolean = false,
) {
    val errors: ManualAddressErrors =
        ManualAddressErrors(
            // Either number or flat/house name
            with(address) {
                (flatNumber.isNullOrEmpty() && houseName.isNullOrEmpty() && houseNumber.isNullOrEmpty())
                    .and(userHasSubmitted)
            },
            address.addressLine1.isEmpty().and(userHasSubmitted),
            address.town.isEmpty().and(userHasSubmitted),
            address.postcode.isEmpty().and(userHasSubmitted),
        )

    /**
     * Stays false before submission even for a complete address.
     */
    val isValid = errors.errorCount == 0 && userHasSubmitted
}
