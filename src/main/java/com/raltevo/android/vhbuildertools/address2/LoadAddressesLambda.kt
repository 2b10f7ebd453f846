/*
 * Fetches addresses from the view model's repository, sending results to AddressListCallback.
 */
package com.raltevo.android.vhbuildertools.address2

class LoadAddressesLambda(private val viewModel: AddressViewModel) {
    operator fun invoke() {
        viewModel.repository.fetchAddresses(AddressListCallback(viewModel), true)
    }
}
