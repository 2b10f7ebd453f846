/*
 * Handles the result of a click-and-collect update. On success it logs shipping-info analytics
 * from the cart's total and delivery option, then clears the view model's loading flag and runs
 * the supplied success action after a short delay. On failure it reports non-network errors, shows
 * the message in a snackbar and clears loading.
 */
package com.raltevo.android.vhbuildertools.checkout2

import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.basket.ClickToCollectRequest
import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import java.math.BigDecimal

class ClickAndCollectCallback(
    private val viewModel: PaymentViewModel2,
    private val onApiSuccess: () -> Unit,
    private val request: ClickToCollectRequest,
) : ResultCallback {

    override fun onSuccess(response: Any) {
        val cartService = CartService.getInstance()
        // The total is logged as zero when the cart returns null, so the event still fires.
        val total = cartService.calculateTotal(null, localDeliveryCalculateAsDouble = true)
            ?: BigDecimal.ZERO
        // The analytics event is sent only when a delivery option is set, although the total is
        // always computed.
        cartService.deliveryOption?.let {
            FirebaseEventTracker.getInstance().logAddShippingInfo(
                cartService.cartItemsLive.value,
                total,
                it,
            )
        }
        // Because this runs on the view model's scope, the delayed loading reset and onApiSuccess
        // are cancelled if that scope ends within the 200 ms.
        viewModel.viewModelScope.launch {
            delay(200L)
            viewModel.loadingLive.value = Event(false)
            onApiSuccess()
        }
    }

    override fun onError(errorCode: Int, message: String) {
        if (errorCode != ErrorCode.NETWORK_ERROR.code) {
            ErrorReporter.logNonFatal(
                "shopping_cart_service_error",
                "Error",
                Exception("scSelectClickAndCollect - error: ($message , $errorCode) , ${ErrorReporter.describeDevice()} , request: $request"),
            )
        }
        // The raw message is wrapped as a StringResource and shown with its error code, network
        // errors included.
        viewModel.snackbarLive.value = Event(SnackbarMessage(StringResource(message), errorCode))
        viewModel.loadingLive.value = Event(false)
    }
}
