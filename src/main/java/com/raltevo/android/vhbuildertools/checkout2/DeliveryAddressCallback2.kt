/*
 * Turns the result of a delivery-address update into checkout view model events. On success, if
 * the update followed a delivery-speed change, it only clears the loading state; otherwise it
 * moves the checkout to its next step using the stored state and UI flag. On failure it reports
 * non-network errors, clears loading and posts an API-fail event tagged with the delivery-address
 * step.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.address5.AddressDetails2
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers

class DeliveryAddressCallback2(
    private val isUpdateAddressAfterDeliverySpeed: Boolean,
    private val viewModel: DeliveryViewModel,
    private val state: Int,
    private val needUpdateUi: Boolean,
    private val addressDetails: AddressDetails2
) : ResultCallback<CheckoutCart> {
    override fun onSuccess(response: CheckoutCart) {
        if (isUpdateAddressAfterDeliverySpeed) {
            viewModel.loadingState.postValue(Event(false))
        } else {
            viewModel.updateToNextStepInCheckoutFlow(state, needUpdateUi)
        }
    }

    override fun onError(
        errorCode: Int,
        message: String,
    ) {
        // Network errors are not reported; any other code is logged as a non-fatal error with the
        // device info and the address details.
        if (errorCode != ErrorCode.NETWORK_ERROR.code) {
            val deviceInfo: String = ErrorReporter.getDeviceInfo()
            val e = Exception(
                "scUpdateDeliveryAddress - error: ($message , $errorCode) , $deviceInfo , addressId: -1.," +
                        " addressDetails: $addressDetails",
            )
            ErrorReporter.logNonFatal("shopping_cart_service_error", "Error", e)
        }
        viewModel.loadingState.postValue(Event(false))
        // The error is shown on the UI only when state is 0, and the same state is passed on as
        // the user account state.
        viewModel.apiFailEvent.postValue(Event(
            ApiFailObject(
                DeliveryViewModel.CheckoutInitStep.SC_DELIVERY_ADDRESS.ordinal,
                message = message,
                code = errorCode,
                isDisplayErrorOnUi = (state == 0),
                isConflict = PaymentHelpers.isDeclinedError(errorCode),
                userAccountState = state
            )
        ))
    }
}
