/*
 * Handles the result of an address save: the returned CustomerAddress2 is stored in the address
 * book under its id, made the selected address and passed on to the wrapped callback.
 */
package com.raltevo.android.vhbuildertools.address3

import com.raltevo.android.vhbuildertools.address5.CustomerAddress2
import com.raltevo.android.vhbuildertools.addresslist.AddressItem
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

class AddressSaveCallback2(private val repository: AddressBook, private val callback: ResultCallback) :
    ResultCallback {
    override fun onError(code: Int, message: String) {
        callback.onError(code, message)
    }

    override fun onSuccess(response: Any){
        val address = response as CustomerAddress2

        // Stored unselected first; selectAddress runs afterwards, so an entry with that id already
        // exists when the selection is applied.
        repository.addressesById[address.getAddressId()] = AddressItem(
            id = address.getAddressId(),
            isSelected = false,
            recipient = address.getRecipient(),
            address = address
        )
        repository.selectAddress(address.getAddressId())
        callback.onSuccess(address)
    }

}
