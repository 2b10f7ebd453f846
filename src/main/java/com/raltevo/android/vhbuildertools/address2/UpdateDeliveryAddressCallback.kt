/*
 * Handles the result of setting the shopping cart's delivery address. On success it clears loading
 * and posts a validation event with the cart's shipping postcode. On error it reports non-network
 * failures with the address id and details, clears loading and posts an ApiFailObject tagged with
 * the SC_DELIVERY_ADDRESS flow.
 */
package com.raltevo.android.vhbuildertools.address2

import com.raltevo.android.vhbuildertools.address5.AddressDetails2
import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers

class UpdateDeliveryAddressCallback(
    private val viewModel2: AddressViewModel2,
    private val addressId: String,
    private val addressDetails: AddressDetails2
) : ResultCallback {

    override fun onSuccess(result: Any?) {
        // The unchecked cast throws if the result is null or not a CheckoutCart.
        val response = result as CheckoutCart
        viewModel2.loadingState.postValue(Event(false))
        // A missing shipping address or postcode gives an empty string, so the event is still
        // posted.
        val pCode = response.shippingAddress?.postcode ?: ""
        viewModel2.validationEvent.postValue(Event(Pair(true, pCode)))
    }

    override fun onError(error: Int, message: String) {
        if (error != ErrorCode.NETWORK_ERROR.code) {
            val info = ErrorReporter.describeDevice()
            // The address details go into the report through their string form.
            val data = "addressNewOrEdit scUpdateDeliveryAddress - error: ($message , $error) , $info , addressId: $addressId , addressDetails: $addressDetails"
            ErrorReporter.logNonFatal("shopping_cart_service_error", "Error", Exception(data))
        }
        viewModel2.loadingState.postValue(Event(false))
        // Unlike the address-update callback, the last flag here comes from isDeclinedError.
        viewModel2.updateErrorEvent.postValue(Event(ApiFailObject(AddressViewModel2.AddressFlow.SC_DELIVERY_ADDRESS.ordinal, message, error, false, PaymentHelpers.isDeclinedError(error))))
    }
}
