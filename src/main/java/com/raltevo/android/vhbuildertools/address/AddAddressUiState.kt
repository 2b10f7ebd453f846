/*
 * Holds the add-address form state; every field defaults to null, so a fresh instance means
 * nothing entered, searched or failed yet.
 */
package com.raltevo.android.vhbuildertools.address

import com.raltevo.android.vhbuildertools.addresssearch.CreditResult
import com.raltevo.android.vhbuildertools.addresssearch.UiState

data class AddAddressUiState(
    val fullName: String? = null,
    val addressQuery: String? = null,
    val addressSearchResults: List<CreditResult>? = null,
    val addressSearchError: UiState? = null
)
