/*
 * Handles the result of a delivery-speed selection, choosing follow-up work by the numeric state
 * it was created with. Every success first notifies the view model, then either applies the chosen
 * delivery option, posts an express-choice event, or requests a fresh delivery update when the
 * cart has no postcode. Errors are reported unless network-related and may be posted to the view
 * model as an ApiFailObject, depending on state and decline status.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.basket.DeliverySpeedRequest
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers

class SelectDeliveryCallback(
    private val viewModel: DeliveryViewModel,
    private val state: Int,
    private val request: DeliverySpeedRequest,
) : ResultCallback {

    override fun onSuccess(response: Any) {
        // Any non-CheckoutCart response throws IllegalArgumentException before onDeliverySelected
        // runs.
        require(response is CheckoutCart)
        viewModel.onDeliverySelected()
        when (state) {
            0 -> {
                // In state 0 the request's delivery mode code is applied together with the
                // returned cart.
                viewModel.applyDeliveryOption(request.deliveryModeCode, response)
            }
            1 ->
                viewModel.expressChoiceEvent.value = Event(true)
            else -> {
                // Any state other than 0 or 1 only acts when the returned shipping address or its
                // postcode is null.
                if (response.shippingAddress?.postcode == null) {
                    DeliveryViewModel.requestDeliveryUpdate(
                        viewModel,
                        state,
                        deliveryOptionSet = false,
                        availabilityRefresh = true,
                        completionStep = 2,
                    )
                    // Returning here skips clearing isLoading, so loading stays on while the
                    // update with completionStep 2 runs.
                    return
                }
            }
        }
        viewModel.isLoading.value = Event(false)
    }

    override fun onError(errorCode: Int, message: String) {
        if (errorCode != ErrorCode.NETWORK_ERROR.code) {
            ErrorReporter.logNonFatal(
                "shopping_cart_service_error",
                "Error",
                Exception(
                    "scSelectDelivery - error: ($message , $errorCode) , ${ErrorReporter.describeDevice()} , state: $state , request: $request",
                ),
            )
        }
        // In state 2 only declined errors are posted; any other error there leaves isLoading and
        // subscriptionInfoLive unchanged.
        if (state != 2 ||
            PaymentHelpers.isDeclinedError(errorCode)
        ) {
            viewModel.isLoading.value = Event(false)
            // The fourth argument is true only for state 0, and the fifth repeats the decline
            // check.
            viewModel.subscriptionInfoLive.value =
                Event(
                    ApiFailObject(
                        DeliveryViewModel.CheckoutInitStep.SC_SELECT_DELIVERY.ordinal,
                        message,
                        errorCode,
                        state == 0,
                        PaymentHelpers.isDeclinedError(errorCode),
                        state,
                    ),
                )
        }
    }
}
