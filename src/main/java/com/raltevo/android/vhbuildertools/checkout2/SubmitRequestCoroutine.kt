/*
 * Sends a delivery speed update through the view model's basketRepo, handing a
 * SelectDeliveryCallback the view model, state and request.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.basket.DeliverySpeedRequest

class SubmitRequestCoroutine(
    private val viewModel: DeliveryViewModel,
    private val request: DeliverySpeedRequest,
    private val state: Int
) {
    suspend fun execute() {
        viewModel.basketRepo.updateDeliverySpeed(
            request,
            SelectDeliveryCallback(viewModel, state, request)
        )
    }
}
