/*
 * Starts a delivery address update through the view model's basketRepo. It builds a
 * DeliveryAddressCallback from the same flags, state and selected address, so the result can
 * either stop loading or advance the checkout step.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.address.AddressItem
import com.raltevo.android.vhbuildertools.basket.AddShippingAddressRequest

class DeliveryAddressCoroutine(
    private val viewModel: DeliveryViewModel,
    private val request: AddShippingAddressRequest,
    private val isUpdateAddressAfterDeliverySpeed: Boolean,
    private val state: Int,
    private val needUpdateUi: Boolean,
    private val selectedAddress: AddressItem
) {
    suspend fun execute() {
        viewModel.basketRepo.updateAddress(
            request,
            DeliveryAddressCallback(
                isUpdateAddressAfterDeliverySpeed,
                viewModel,
                state,
                needUpdateUi,
                selectedAddress
            )
        )
    }
}
