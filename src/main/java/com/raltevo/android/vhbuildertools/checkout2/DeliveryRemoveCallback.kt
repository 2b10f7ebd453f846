/*
 * Handles the result of removing a delivery subscription from the cart. Failures are logged and
 * shown as a snackbar. On success, the next event depends on whether product details were given
 * and whether this is a retry.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.basket.ApiCartEntry
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.promotion.DeliverySubscriptionInfoResponse

class DeliveryRemoveCallback(
    private val productDetail: DeliverySubscriptionInfoResponse?,
    private val viewModel: DeliveryViewModel,
    private val isRetry: Boolean,
    private val itemToBeRemoved: ApiCartEntry?
) : ResultCallback<String> {
    override fun onError(errorCode: Int, message: String) {
        // Network errors and forced test failures skip the non-fatal log, but they still clear
        // loading and show the server's message.
        if (errorCode != ErrorCode.NETWORK_ERROR.code && errorCode != ErrorCode.TEST_UTIL_FORCE_FAIL.code) {
            val err = "error: ($message , $errorCode) , ${ErrorReporter.describeDevice()} , itemToBeRemoved: $itemToBeRemoved"
            ErrorReporter.logNonFatal("shopping_cart_service_error", "Error", Exception("removeDeliverySubscription - $err"))
        }
        viewModel.isLoading.value = Event(false)
        viewModel.deliveryErrorEvent.value = Event(SnackbarMessage(StringResource(message), errorCode))
    }

    override fun onSuccess(response: String) {
        // With product details, loading stays set and paymentEvent carries the details onward;
        // only the other branch clears loading.
        if (productDetail != null) {
            viewModel.paymentEvent.value = Event(productDetail)
        } else {
            viewModel.isLoading.value = Event(false)
            // For example, a null productDetail with isRetry true posts expressChoiceEvent(false);
            // with isRetry false it posts storeEvent(true) instead.
            if (isRetry) {
                viewModel.expressChoiceEvent.value = Event(false)
            } else {
                viewModel.storeEvent.value = Event(true)
            }
        }
    }
}
