/*
 * Asks the basket repository to apply the given delivery speed request. NextDayDeliveryCallback
 * handles the result and keeps the request for error logging.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.basket.DeliverySpeedRequest

class SetNextDayDeliveryJob(
    private val viewModel: DeliveryViewModel,
    private val request: DeliverySpeedRequest
) {
    fun invokeSuspend() {
        viewModel.basketRepo.updateDeliverySpeed(
            request,
            NextDayDeliveryCallback(viewModel, request)
        )
    }
}
