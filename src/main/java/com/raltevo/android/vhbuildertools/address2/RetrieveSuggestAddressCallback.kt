/*
 * Handles the result of retrieving one suggested address by id. Success emits the
 * LoqateRetrieveResponse as the view model's close event. Failure ends editing, reports
 * non-network errors with the id, clears loading and shows a generic network-error snackbar.
 */
package com.raltevo.android.vhbuildertools.address2

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.loqate.LoqateRetrieveResponse
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.resources3.StringResources

class RetrieveSuggestAddressCallback(
    private val viewModel: AddressViewModel2,
    private val addressIdValue: String
) : ResultCallback {

    override fun onSuccess(result: Any?) {
        // The unchecked cast throws if the result is null or of another type.
        val response = result as LoqateRetrieveResponse
        viewModel.closeEvent.setValue(Event(response))
    }

    override fun onError(error: Int, message: String) {
        viewModel.isEditing = false
        // Network errors are not reported, but the loading and snackbar updates below still run.
        if (error != ErrorCode.NETWORK_ERROR.code) {
            val info = ErrorReporter.describeDevice()
            val data = "doRetrieveSuggestAddress - error: ($message , $error) , $info , id: $addressIdValue"
            ErrorReporter.logNonFatal("address_lookup_service_error", "Error", Exception(data))
        }
        viewModel.loadingState.postValue(Event(false))
        viewModel.resultEvent.postValue(Event(SnackbarMessage(StringResource(StringResources.general_error_network), code = -1)))
    }
}
