/*
 * Starts the address book fetch and passes DeliveryAddressInitCallback, which completes the
 * delivery checkout's address init step.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.address3.AddressBook

class DeliveryAddressFetchJob(
    private val viewModel: DeliveryViewModel
) {
    fun invokeSuspend() {
        AddressBook.getInstance().fetchAddresses(DeliveryAddressInitCallback(viewModel), false)
    }
}
