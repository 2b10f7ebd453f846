/*
 * Handles the result of adding a delivery subscription. On success the returned string is ignored
 * and the cart is reloaded through basketRepo, with the cache busted and delivery refreshed.
 * DeliverySpeedCallback then takes over. On error the failure is logged, except for network errors
 * and forced test failures, and three events go to the view model: loading off, a snackbar error
 * and a storeEvent.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.model3.BagObject
import com.raltevo.android.vhbuildertools.model3.ErrorReporter

internal class DeliverySubscriptionCallback(
    private val viewModel: DeliveryViewModel,
    private val request: BagObject
) : ResultCallback<String> {

    override fun onSuccess(response: String) {
        viewModel.basketRepo.loadCart(
            DeliverySpeedCallback(viewModel = viewModel),
            bustServiceCache = true, showLoading = true, checkPromotion = false,
            refreshDelivery = true,
            reloadStorefrontCustomer = viewModel.isUnlimitedBannerEnabled() && viewModel.customerDetailsLive.value?.hasDeliveryAddress() == false
        )
    }

    override fun onError(errorCode: Int, message: String) {
        // Unlogged errors still post all three events below.
        if(errorCode != ErrorCode.NETWORK_ERROR.code && errorCode != ErrorCode.TEST_UTIL_FORCE_FAIL.code) {
            ErrorReporter.logNonFatal(
                "shopping_cart_service_error",
                "Error", Exception("addDeliverySubscription - " +
                        "error: (${message} , ${errorCode}) , ${ErrorReporter.describeDevice()} , sku7: ${request.productSku}"))
        }
        viewModel.isLoading.postValue(Event(false))
        viewModel.deliveryErrorEvent.postValue(Event(SnackbarMessage(StringResource(message), errorCode)))
        viewModel.storeEvent.postValue(Event(true))
    }
}
