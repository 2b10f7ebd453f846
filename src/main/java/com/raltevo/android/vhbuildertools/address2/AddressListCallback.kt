/*
 * Turns the result of the address fetch into AddressViewModel updates. On success the addresses
 * are sorted with AddressComparator and posted to addressList. On failure, non-network errors are
 * logged, and the error then goes either to addressError or to errorEvent as a snackbar. Both
 * paths clear isLoading first, and every update uses postValue, so the callback may run off the
 * main thread.
 */
package com.raltevo.android.vhbuildertools.address2

import com.raltevo.android.vhbuildertools.addresslist.AddressItem
import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers

class AddressListCallback(
    val viewModel: AddressViewModel,
) : ResultCallback {

    override fun onError(code: Int, message: String) {
        // Network failures are not logged as non-fatal errors; every other code is logged with its
        // message, code and device description.
        if (code != ErrorCode.NETWORK_ERROR.code) {
            val deviceInfo = ErrorReporter.describeDevice()
            ErrorReporter.logNonFatal(
                event = "customer_address_service_error",
                severity = "Error",
                e = Exception(
                    "addressChange init get address - error: (${message} , ${code}) , ${deviceInfo}"
                ),
            )

        }
        // Loading is cleared before either error branch runs, so the spinner stops whichever way
        // the error is shown.
        viewModel.isLoading.postValue(Event(false))
        // Unauthorized codes become an ApiFailObject tagged with the GET_ADDRESS ordinal, which
        // closes the page on cancel rather than going back.
        if (PaymentHelpers.isUnauthorizedError(code)) {
            viewModel.addressError.postValue(
                Event(
                    ApiFailObject(
                        eventEnum = AddressViewModel.AddressErrorTarget.GET_ADDRESS.ordinal,
                        errorMessage = message,
                        errorCode = code,
                        backWhenCancel = false,
                        closePageWhenCancel = true,
                    )
                )
            )
        } else {
            viewModel.errorEvent.postValue(Event(SnackbarMessage(textResource = StringResource(message), code = code)))
        }
    }

    override fun onSuccess(data: Any) {
        @Suppress("UNCHECKED_CAST")
        val addresses = data as ArrayList<AddressItem>
        viewModel.isLoading.postValue(Event(false))
        // sortedWith returns a new list and leaves the received one in its original order.
        val sorted = addresses.sortedWith(AddressComparator())
        viewModel.addressList.postValue(Event(sorted))
    }
}
