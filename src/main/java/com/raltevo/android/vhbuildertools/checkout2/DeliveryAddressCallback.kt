/*
 * Handles the result of a delivery address update for DeliveryViewModel. On failure it logs errors
 * other than network errors, with device and address details, then stops loading and posts an
 * ApiFailObject for the SC_DELIVERY_ADDRESS step. On success it either only stops loading or moves
 * the checkout on to the next step.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.address.AddressItem
import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers

class DeliveryAddressCallback(
    private val isUpdateAddressAfterDeliverySpeed: Boolean,
    private val owner: DeliveryViewModel,
    private val state: Int,
    private val needUpdateUi: Boolean,
    private val selectedAddress: AddressItem
) : ResultCallback {

    override fun onError(code: Int, message: String) {
        // Network errors skip logging but still reach the UI below.
        if (code != ErrorCode.NETWORK_ERROR.code) {
            val payload = ErrorReporter.describeDevice()
            val addressId = selectedAddress.addressId
            val addressDetails = selectedAddress.address.addressDetails
            val error = Exception(
                "scUpdateDeliveryAddress - error: " +
                        "($message , $code) , $payload" +
                        " , addressId: $addressId , addressDetails: $addressDetails"
            )

            ErrorReporter.logNonFatal(
                "shopping_cart_service_error",
                "Error",
                error
            )
        }
        owner.isLoading.setValue(Event(false))
        // A state of 0 marks the failure as hard; state 2, for example, gives a soft failure that
        // carries state 2.
        owner.subscriptionInfoLive.setValue(
            Event(
                ApiFailObject(
                    stepId = DeliveryViewModel.CheckoutInitStep.SC_DELIVERY_ADDRESS.ordinal,
                    message,
                    code,
                    isHardError = state == 0,
                    isDeclined = PaymentHelpers.isDeclinedError(code),
                    state
                )
            )
        )
    }

    override fun onSuccess(response: Any?) {
        // When the address update follows a delivery speed change, handleStep is not called, so
        // the step flow does not advance.
        if (isUpdateAddressAfterDeliverySpeed) {
            owner.isLoading.setValue(Event(false))
        } else {
            owner.handleStep(state, needUpdateUi)
        }
    }
}
