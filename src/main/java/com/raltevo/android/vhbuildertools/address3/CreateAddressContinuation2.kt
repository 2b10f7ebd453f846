/*
 * Finishes creating an address. It rebuilds a CustomerAddress2 from the held address's fields
 * through the address API factory, stores it in the address book under its id, selects it and
 * reports it to the callback. AddressSaveCallback2 uses the same store-then-select order.
 */
package com.raltevo.android.vhbuildertools.address3

import com.raltevo.android.vhbuildertools.address5.CustomerAddress2
import com.raltevo.android.vhbuildertools.addresslist.AddressItem
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.addressapi.AddressApi as AddressFactory
import com.raltevo.android.vhbuildertools.region.Region

class CreateAddressContinuation2(private val address: CustomerAddress2, private val addressBook: AddressBook, private val callback: ResultCallback) {
    // Builds the address, stores it as the selected one and reports it
    fun invoke() {
        // The region is the Region whose value equals the address format; first throws
        // NoSuchElementException if none matches, before anything is stored or reported.
        val newAddress = AddressFactory.buildCustomerAddress(
            address.getAddressId(),
            address.getRecipient(),
            address.getAddressLabel(),
            address.getAddressDetails(),
            Region.values().first { it.value == address.getAddressFormat() }
        )

        addressBook.addressesById[newAddress.getAddressId()]= AddressItem(newAddress.getAddressId(), false, newAddress.getRecipient(), newAddress)
        addressBook.selectAddress(newAddress.getAddressId())
        callback.onSuccess(newAddress)
    }
}
