/*
 * Handles the customer-details lookup that follows a login. Either outcome updates analytics state
 * for the account and then calls onComplete. Errors other than network errors are also logged as
 * non-fatal reports with device details, so connectivity failures stay out of error reporting.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

import com.raltevo.android.vhbuildertools.customer.CustomerDetailsResponse
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ErrorReporter

class CustomerDetailsCallback(
    val accountRef: String,
    val onComplete: () -> Any?
) : ResultCallback {

    override fun onSuccess(result: Any?) {
        // The cast throws if the result is not a CustomerDetailsResponse, and onComplete is then
        // not reached.
        LoginSessionHelper.updateAnalyticsState(accountRef, result as CustomerDetailsResponse)
        onComplete()
    }

    override fun onError(errorCode: Int, message: String) {
        LoginSessionHelper.updateAnalyticsState(accountRef, null)
        if (errorCode != ErrorCode.NETWORK_ERROR.code) {
            val deviceDetails = ErrorReporter.describeDevice()
            val failureMessage =
                "getCustomerDetails error after login: AccountRef - $accountRef, Error($message, $errorCode), $deviceDetails"
            ErrorReporter.logNonFatal("customer_details_service_error", "Error", Exception(failureMessage))
        }
        onComplete()
    }
}
