/*
 * Handles the result of updating the cart's delivery address. Success marks addressId as selected
 * in the address book and sets selectedAddress to a pair of true and the cart's postcode. Failure
 * logs non-network errors together with the address details. Declined codes then go to
 * addressError tagged SC_DELIVERY_ADDRESS, and other codes go to a snackbar. It uses setValue, so
 * results must arrive on the main thread.
 */
package com.raltevo.android.vhbuildertools.address2

import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.address5.AddressDetails3
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers

class SaveAddressCallback(
    val viewModel: AddressViewModel,
    val addressId: String,
    val addressDetails: AddressDetails3
) : ResultCallback {

    override fun onError(code: Int, message: String) {
        if (code != ErrorCode.NETWORK_ERROR.code) {
            val deviceInfo = ErrorReporter.describeDevice()
            // The address details go into the logged message, so a failed save can be traced to
            // the address that was sent.
            val details = addressDetails.getAddressDetails()
            ErrorReporter.logNonFatal(
                event = "shopping_cart_service_error",
                severity = "Error",
                e = Exception(
                    "addressChange saveSelectedShippingAddress - error: (${message} , ${code}) , ${deviceInfo} , addressId: ${addressId} , addressDetails: ${details}"
                ),
            )
        }
        // Loading is cleared before either branch, so the spinner stops however the error is
        // shown.
        viewModel.isLoading.setValue(Event(false))
        if (PaymentHelpers.isDeclinedError(code)) {
            viewModel.addressError.setValue(
                Event(
                    ApiFailObject(
                        eventEnum = AddressViewModel.AddressErrorTarget.SC_DELIVERY_ADDRESS.ordinal,
                        errorMessage = message,
                        errorCode = code,
                        backWhenCancel = false,
                        closePageWhenCancel = true,
                    )
                )
            )
        } else {
            // Failures that are not declined show a snackbar and also set saveSuccess to true, so
            // observers of saveSuccess react to these failures as well.
            viewModel.errorEvent.setValue(Event(SnackbarMessage(textResource = StringResource(message), code = code)))
            viewModel.saveSuccess.setValue(Event(true))
        }
    }

    override fun onSuccess(data: Any) {
        // The cast expects a CheckoutCart; any other data throws ClassCastException before loading
        // is cleared.
        val cart = data as CheckoutCart
        viewModel.isLoading.setValue(Event(false))
        viewModel.repository.selectAddress(addressId)
        // The postcode falls back to an empty string when the chain yields null, for example when
        // the cart has no shipping address.
        viewModel.selectedAddress.setValue(
            Event(Pair(true, cart.shippingAddress?.postcode ?: ""))
        )
    }
}
