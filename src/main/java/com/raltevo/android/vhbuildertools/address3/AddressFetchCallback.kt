/*
 * Handles the validation result in the non-mock address-creation chain started by
 * AddressBook.createAddress. It merges the checked fields into the caller's AddressDetails2,
 * builds an add-address request, sends it, and hands the save result to AddressSaveCallback.
 * Errors go unchanged to the original callback, which is also passed on so that the final result
 * reaches it.
 */
package com.raltevo.android.vhbuildertools.address3

import com.raltevo.android.vhbuildertools.address5.AddCustomerAddressRequest
import com.raltevo.android.vhbuildertools.address5.AddressDetails2
import com.raltevo.android.vhbuildertools.address5.AddressFieldResponse
import com.raltevo.android.vhbuildertools.address5.CustomerAddress2
import com.raltevo.android.vhbuildertools.region.Region
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

class AddressFetchCallback(
    private val callback: ResultCallback,
    private val addressBook: AddressBook,
    private val addressDetails: AddressDetails2,
    private val recipient: String,
    private val addressLabel: String,
    private val addressFormat: Region
) : ResultCallback {

    override fun onError(code: Int, message: String) {
        callback.onError(code, message)
    }

    override fun onSuccess(result: Any?) {
        // A null or non-AddressFieldResponse result throws here instead of reaching onError;
        // addressDetails is then modified in place, so the caller's object ends up holding the
        // validated fields.
        val response = result as AddressFieldResponse
        // Copy the returned fields into the address details
        AddressBook.copyAddressFields(addressDetails, response)

        // Create the AddressRequest
        val addressRequest = AddCustomerAddressRequest(
            addressLabel,
            addressFormat.value,
            recipient,
            addressDetails
        )

        // Save the address on the server
        val service = addressBook.service
        service.callServiceWithEvent(
            { service.customerAddresses(addressRequest) },
            AddressSaveCallback(addressBook, callback),
            "cust_addr_call",
            "customer_address_service_error"
        )
    }
}
