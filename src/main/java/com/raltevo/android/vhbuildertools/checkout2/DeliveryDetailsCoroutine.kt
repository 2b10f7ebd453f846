/*
 * Starts the delivery-details request on a new service from the factory, with an
 * ExpressCutOffCallback that gets the result and carries shouldUpdateApiResult along. The two
 * event names are passed for the response and error cases.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.paymentcard.DeliveryDetailsService

class DeliveryDetailsCoroutine(
    private val viewModel: DeliveryViewModel,
    private val shouldUpdateApiResult: Boolean
) {

    operator fun invoke() {
        val service = DeliveryDetailsService.FACTORY.create()
        val callback = ExpressCutOffCallback(viewModel, shouldUpdateApiResult)

        service.callServiceWithEvent(
            serviceCall = { service.callforDeliveryDetails() },
            callback = callback,
            responseEvent = "delivery_details_call",
            errorEvent = "delivery_details_service_error"
        )
    }
}
