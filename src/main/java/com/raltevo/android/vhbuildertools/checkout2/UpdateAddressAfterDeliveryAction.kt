/*
 * Sends a shipping-address update through the basket repository and wraps the caller's flags in a
 * DeliveryAddressCallback2, which decides on success whether to only stop loading or to advance
 * the checkout step.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.basket.AddShippingAddressRequest
import com.raltevo.android.vhbuildertools.address5.AddressDetails2

internal class UpdateAddressAfterDeliveryAction(
    private val viewModel: DeliveryViewModel,
    private val request: AddShippingAddressRequest,
    private val isUpdateAddressAfterDeliverySpeed: Boolean,
    private val state: Int,
    private val needUpdateUi: Boolean,
    private val addressDetails: AddressDetails2
) {
    suspend operator fun invoke() {
        viewModel.basketRepo.updateAddress(
            request,
            DeliveryAddressCallback2(
                isUpdateAddressAfterDeliverySpeed,
                viewModel,
                state,
                needUpdateUi,
                addressDetails
            )
        )
    }
}
