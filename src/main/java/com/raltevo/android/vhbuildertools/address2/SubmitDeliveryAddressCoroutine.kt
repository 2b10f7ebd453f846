package com.raltevo.android.vhbuildertools.address2

import com.raltevo.android.vhbuildertools.address5.AddressDetails2
import com.raltevo.android.vhbuildertools.basket.AddShippingAddressRequest

/**
 * Submit delivery address coroutine
 *
 * @param viewModel2 the view model
 * @param request the delivery address request
 * @param addressId selected address id
 * @param addressDetails selected address details
 */
internal suspend fun submitDeliveryAddressCoroutine(
    viewModel2: AddressViewModel2,
    request: AddShippingAddressRequest,
    addressId: String,
    addressDetails: AddressDetails2
) {
    // Completion is reported through the callback, not by this function's return.
    viewModel2.appConfig.updateDeliveryAddress(
        request,
        UpdateDeliveryAddressCallback(
            viewModel2,
            addressId,
            addressDetails
        )
    )
}
