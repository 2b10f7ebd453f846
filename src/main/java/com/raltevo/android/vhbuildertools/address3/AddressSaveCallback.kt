/*
 * Final step of the non-mock address-creation chain: the saved address returned by the service is
 * added to the AddressBook, which selects it, and is then passed to the original callback, while
 * errors pass straight through.
 */
package com.raltevo.android.vhbuildertools.address3

import com.raltevo.android.vhbuildertools.address5.CustomerAddress2
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

class AddressSaveCallback(
    private val addressBook: AddressBook,
    private val callback: ResultCallback
) : ResultCallback {

    override fun onError(code: Int, message: String) {
        callback.onError(code, message)
    }

    override fun onSuccess(result: Any?) {
        val response = result as CustomerAddress2
        addressBook.addAddress(response)
        callback.onSuccess(response)
    }
}
