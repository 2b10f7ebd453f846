/*
 * Second step of an address update: takes the AddressFieldResponse from a first call and merges it
 * with the held address details. It then sends an update call whose result goes to
 * AddressSaveCallback2. Errors from the first call go straight to the wrapped callback, and
 * AddressSaveCallback2 forwards errors from the update the same way.
 */
package com.raltevo.android.vhbuildertools.address3

import com.raltevo.android.vhbuildertools.credit.UpdateAddressCall
import com.raltevo.android.vhbuildertools.address5.AddressFieldResponse
import com.raltevo.android.vhbuildertools.address5.CustomerAddress2
import com.raltevo.android.vhbuildertools.address5.UpdateCustomerAddressRequest
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

class AddressRequestCallback(private val callback: ResultCallback,
                             private val repository: AddressBook,
                             private val address: CustomerAddress2
) : ResultCallback {
    override fun onError(code: Int, message: String) {
        callback.onError(code, message)
    }

    override fun onSuccess(response: Any) {
        val addressResult = response as AddressFieldResponse

        // Runs before the request is built, so any change copyAddressFields makes to the details
        // object is carried in the update request.
        AddressBook.copyAddressFields(address.getAddressDetails(), addressResult)

        // The region comes from the current brand, not from the address itself.
        val updateRequest = UpdateCustomerAddressRequest(
            address.getAddressId(), address.getAddressLabel(),
            BrandHelper.getRegion().value, address.getRecipient(),
            address.getAddressDetails()
        )
        val updateAddressCallback = AddressSaveCallback2(repository, callback)
        val service = repository.service
        // The two strings are passed to callServiceWithEvent alongside the call; the save callback
        // then stores and selects the returned address.
        service.callServiceWithEvent(
            UpdateAddressCall(service, updateRequest),
            updateAddressCallback,
            "cust_addr_call",
            "customer_address_service_error"
        )
    }
}
