/*
 * Saves a customer address through one of two paths, and both report to an
 * UpdateAndSelectAddressCallback. In a mock environment, CreateAddressContinuation2 runs on a new
 * main-dispatcher scope. Otherwise a validate-address call is sent through the repository's
 * service with an AddressRequestCallback that wraps the same callback, repository and address.
 */
package com.raltevo.android.vhbuildertools.address2

import com.raltevo.android.vhbuildertools.address3.AddressBook
import com.raltevo.android.vhbuildertools.address3.AddressRequestCallback
import com.raltevo.android.vhbuildertools.address3.CreateAddressContinuation2
import com.raltevo.android.vhbuildertools.address5.AddressFieldRequest
import com.raltevo.android.vhbuildertools.address5.CustomerAddress2
import com.raltevo.android.vhbuildertools.credit.ValidateAddressCall
import com.raltevo.android.vhbuildertools.paymentcard.CartResponseHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Save customer address coroutine
 *
 * @param viewModel2 the view model
 * @param customerAddressValue the address value
 */
internal suspend fun saveCustomerAddressCoroutine(
    viewModel2: AddressViewModel2,
    customerAddressValue: CustomerAddress2
) {

    val repo = viewModel2.addressRepository
    // This one callback instance is shared by whichever path runs below, so either path's result
    // reaches the view model the same way.
    val callback = UpdateAndSelectAddressCallback(viewModel2)
    val service = repo.service

    if (CartResponseHelper.isMockEnvironment()) {

        // launch returns at once, so this function ends before the continuation has run.
        val nestedScope = CoroutineScope(Dispatchers.Main)
        nestedScope.launch {
            CreateAddressContinuation2(
                customerAddressValue,
                repo,
                callback
            ).invoke()
        }

    } else callAddressService(repo, callback, service, customerAddressValue)
}

private fun callAddressService(
    repo: AddressBook,
    callback: UpdateAndSelectAddressCallback,
    service: CartResponseHelper,
    customerAddress: CustomerAddress2
) {
    // The address details are read once and used only to fill the request.
    val details = customerAddress.getAddressDetails()
    // The service request only carries these four fields of the address details
    val request = AddressFieldRequest(
        details.getFlatId(),
        details.getHouseNo(),
        details.getHouseName(),
        details.getPostCode()
    )

    val requestCallback = AddressRequestCallback(
        callback,
        repo,
        customerAddress
    )
    // The two strings are passed as the call's event name and error category for the service
    // helper.
    service.callServiceWithEvent(
        ValidateAddressCall(service, request),
        requestCallback,
        "cust_addr_call",
        "customer_address_service_error"
    )
}
