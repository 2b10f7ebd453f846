package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.paymentcard.DeliveryDetailsService

/**
 * Requests the delivery details and reports the result through [DeliveryDetailsCallback2].
 */
class DeliveryDetailsLambda(private val viewModel: DeliveryViewModel, private val shouldUpdateApiResult: Boolean) {
    /**
     * Each call creates a fresh service and a fresh callback.
     */
    fun invoke() {
        DeliveryDetailsService.FACTORY.create()
            .fetchDeliveryDetails(DeliveryDetailsCallback2(viewModel, shouldUpdateApiResult))
    }
}
