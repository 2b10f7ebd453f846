/*
 * Handles the result of creating or updating a customer address. On success it stores the returned
 * address and its id on the view model and passes the id, recipient and details to
 * requestAddressUpdate. On error it reports non-network failures, clears loading and posts an
 * ApiFailObject tagged with the ADDRESS_NEW_UPDATE flow.
 */
package com.raltevo.android.vhbuildertools.address2

import com.raltevo.android.vhbuildertools.address5.CustomerAddress2
import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers

class UpdateAndSelectAddressCallback(
    private val viewModel2: AddressViewModel2
) : ResultCallback {

    override fun onSuccess(result: Any?) {
        // The unchecked cast throws if the result is null or not a CustomerAddress2.
        val response = result as CustomerAddress2
        val addrId = response.getAddressId()
        viewModel2.addressId = addrId
        viewModel2.addressResponse = response
        // addressId and addressResponse are set before this call, so the next step can read them
        // from the view model.
        viewModel2.requestAddressUpdate(
            response.getAddressId(),
            response.getRecipient(),
            response.getAddressDetails()
        )
    }

    override fun onError(error: Int, message: String) {
        if (error != ErrorCode.NETWORK_ERROR.code) {
            val info = ErrorReporter.describeDevice()
            val data = buildString {
                append("addressNewOrEdit updateAndSelectAddress - error: (")
                append(message)
                append(" , ")
                append(error)
                append(") , ")
                append(info)
                append(" , addressId: ")
                // This logs the view model's current addressId, not a value captured by this
                // callback.
                append(viewModel2.addressId)
            }
            ErrorReporter.logNonFatal("customer_address_service_error", "Error", Exception(data))
        }
        viewModel2.loadingState.postValue(Event(false))
        // The flow ordinal tells the error handler which step failed. The last flag comes from
        // isUnauthorizedError on the code.
        viewModel2.updateErrorEvent.postValue(Event(ApiFailObject(AddressViewModel2.AddressFlow.ADDRESS_NEW_UPDATE.ordinal, message, error, false, PaymentHelpers.isUnauthorizedError(error))))
    }
}
