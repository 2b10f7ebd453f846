/*
 * Sends the shipping-address request to the cart service with a SaveAddressCallback. The callback
 * gets the same view model, address id and details, which it uses to update state and to log
 * failures.
 */
package com.raltevo.android.vhbuildertools.address2

import com.raltevo.android.vhbuildertools.address5.AddressDetails3
import com.raltevo.android.vhbuildertools.basket.AddShippingAddressRequest

class SaveAddressLambda(
    private val viewModel: AddressViewModel,
    private val request: AddShippingAddressRequest,
    private val id: String,
    private val address: AddressDetails3,
) {
    operator fun invoke() {
        viewModel.cartRepository.updateDeliveryAddress(
            request, SaveAddressCallback(
                viewModel, id, address
            ),

            )
    }
}
