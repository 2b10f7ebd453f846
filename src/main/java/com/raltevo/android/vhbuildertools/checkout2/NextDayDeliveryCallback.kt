/*
 * Handles the result of switching the basket to next-day delivery. On success it records checkout
 * tracking and marks express delivery as the selected option, using the cart's express cost. On
 * failure it logs non-network errors together with the saved state and the request. Both paths end
 * by clearing loading and posting storeEvent, so the screen proceeds either way.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.basket.DeliverySpeedRequest
import com.raltevo.android.vhbuildertools.shipping.DeliveryType
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.delivery.SelectedDeliveryOption
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import java.math.BigDecimal

class NextDayDeliveryCallback(
    private val viewModel: DeliveryViewModel,
    private val request: DeliverySpeedRequest,
) : ResultCallback {
    override fun onSuccess(result: Any) {
        val cart = result as CheckoutCart
        viewModel.trackDeliveryCheckout()
        // A cart without express details records a zero cost rather than failing.
        viewModel.deliverySummaryVm.selectedOption =
            SelectedDeliveryOption(
                DeliveryType.EXPRESS,
                cart.expressDeliveryDetails?.expressPandPCost ?: BigDecimal.ZERO
            )

        viewModel.isLoading.postValue(Event(false))
        viewModel.storeEvent.postValue(Event(true))

    }

    override fun onError(code: Int, message: String) {
        val errorCode = ErrorCode.NETWORK_ERROR.code
        if (code != errorCode) {

            val addInfo = ErrorReporter.describeDevice()
            // The saved state and the request are appended, so the logged message shows what was
            // being changed.
            val msg = "setNextDayDeliveryForDeliverySubscription() - error: ($message , ) , $code" +
                    addInfo + " , state: " + viewModel.savedState + " , request: " + request

            val e = Exception(msg)
            ErrorReporter.logNonFatal("shopping_cart_service_error", "Error", e)
        }

        // On failure the selected delivery option is left unchanged.
        viewModel.isLoading.postValue(Event(false))
        viewModel.storeEvent.postValue(Event(true))
    }
}
