/*
 * Handles the result of an address-suggestion lookup for AddressViewModel2. On success it stores
 * the query and the lookup response on the view model and emits a navigation event carrying them.
 * On error it retries through viewModel.searchAddress while the retry count is above zero. Once
 * the count reaches zero it ends editing, files a non-fatal report for non-network errors, clears
 * loading and posts a generic network-error snackbar.
 */
package com.raltevo.android.vhbuildertools.address2

import com.raltevo.android.vhbuildertools.addresssearch.AddressFieldState
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.loqate.LoqateFindResponse
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.resources3.StringResources

class FindSuggestAddressCallback(
    private val viewModel: AddressViewModel2,
    private val inputValue: String,
    private val containerValue: String,
    private val findSuggestRetryCount: Int
) : ResultCallback {

    override fun onSuccess(result: Any?) {
        // The unchecked cast throws if the result is null or of any other type.
        val response = result as LoqateFindResponse
        viewModel.searchQuery = inputValue
        viewModel.loqateFind = response
        // The second field state value is true only when containerValue is non-empty.
        viewModel.navigationEvent.setValue(
            Event(
                AddressFieldState(
                    inputValue,
                    containerValue.isNotEmpty(),
                    response
                )
            )
        )
    }

    override fun onError(error: Int, message: String) {
        var newCount = findSuggestRetryCount
        // Each retry hands searchAddress one less than this callback's count. Example: with a
        // count of 1, the first error retries with 0, and a count of 0 goes straight to the
        // failure branch.
        if (newCount > 0) {
            newCount--
            viewModel.searchAddress(newCount, inputValue, containerValue)
        } else {
            viewModel.isEditing = false
            // Network errors skip only the report, and still clear loading and show the snackbar
            // below.
            if (error != ErrorCode.NETWORK_ERROR.code) {
                val info = ErrorReporter.describeDevice()
                // The report holds the message, error code, device description, input and
                // container so the failed lookup can be matched.
                val data = buildString {
                    append("doFindSuggestAddress - error: (")
                    append(message)
                    append(" , ")
                    append(error)
                    append(") , ")
                    append(info)
                    append(" , input: ")
                    append(inputValue)
                    append(" , container: ")
                    append(containerValue)
                }
                ErrorReporter.logNonFatal("address_lookup_service_error", "Error", Exception(data))
            }
            viewModel.loadingState.postValue(Event(false))
            viewModel.resultEvent.postValue(Event(SnackbarMessage(StringResource(StringResources.general_error_network), code = -1)))
        }
    }
}
