package com.raltevo.android.vhbuildertools.address2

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

    /**
     * Network errors skip the non-fatal report, but every error still clears the loading flag.
     */
    override fun onError(code: Int, message: String) {
        if (code != ErrorCode.NETWORK_ERROR.code) {
            val deviceInfo = ErrorReporter.describeDevice()
            ErrorReporter.logNonFatal(
                reason = "customer_address_service_error",
                value = "Error",
                exception = Exception(
                    "addressChange init get address - error: (${message} , ${code}) , ${deviceInfo}"
                ),
            )

        }
        viewModel.isLoading.setValue(Event(false))
        // Unauthorized errors go to addressError flagged as declined; every other error is shown
        // as a snackbar whose duration field carries the error code.
        if (PaymentHelpers.isUnauthorizedError(code)) {
            viewModel.addressError.setValue(
                Event(
                    ApiFailObject(
                        target = AddressViewModel.AddressErrorTarget.GET_ADDRESS.ordinal,
                        msg = message,
                        errorCode = code,
                        isUnknownUser = false,
                        isDeclined = true,
                    )
                )
            )
        } else {
            viewModel.errorEvent.setValue(Event(SnackbarMessage(textResource = StringResource(message), code = code)))
        }
    }

    /**
     * The payload must be an ArrayList of AddressDetails or the cast throws.
     */
    override fun onSuccess(data: Any) {
        @Suppress("UNCHECKED_CAST")
        val addresses = data as ArrayList<AddressDetails>
        viewModel.isLoading.setValue(Event(false))
        // AddressComparator decides the order in which addresses are shown.
        val sorted = addresses.sortedWith(AddressComparator())
        viewModel.addressList.setValue(Event(sorted))
    }
}
