/*
 * Handles the result of the customer-details load for DeliveryViewModel. On success it updates
 * analytics session state, stores the response on the basket repository, publishes it through
 * customerDetails and reports the INIT_CUSTOMER_DETAILS step as succeeded. On error it logs a
 * non-fatal report unless the code is a network error, then reports the same step as failed.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.apierror.ApiStatus
import com.raltevo.android.vhbuildertools.apierror.ApiResult
import com.raltevo.android.vhbuildertools.customer.CustomerDetailsResponse
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers
import com.raltevo.android.vhbuildertools.session.SessionModule
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginSessionHelper

class CustomerDetailsCallback(
    private val viewModel: DeliveryViewModel
) : ResultCallback {

    override fun onSuccess(result: Any?) {
        // An unchecked cast: null or a result of any other type throws here, before any state is
        // touched.
        val response = result as CustomerDetailsResponse
        LoginSessionHelper.updateAnalyticsState(SessionModule.SessionInfo.getSession().id, response)
        viewModel.basketRepo.customerDetails = response
        // postValue hands the value to the main thread later, so this callback may run off the
        // main thread.
        viewModel.customerDetails.postValue(response)
        // The step ordinal tells the view model which checkout-init step this result belongs to.
        viewModel.postApiResult(
            DeliveryViewModel.CheckoutInitStep.INIT_CUSTOMER_DETAILS.ordinal,
            ApiResult(ApiStatus.SUCCESS))
    }

    override fun onError(errorCode: Int, message: String) {
        // Network errors skip the non-fatal report but still reach postApiResult below.
        if (errorCode != ErrorCode.NETWORK_ERROR.code ) {
            val deviceInfo = ErrorReporter.describeDeviceInfo()
            val formattedErrorString =
                "delivery initCustomerDetails - error: ($message , ) , $errorCode$deviceInfo"
            ErrorReporter.logNonFatal("customer_details_service_error", "Error", Exception(formattedErrorString))
        }

        // The fail object carries the step ordinal, message, code, a fixed true flag, and whether
        // PaymentHelpers counts the code as unauthorized.
        viewModel.postApiResult(
            DeliveryViewModel.CheckoutInitStep.INIT_CUSTOMER_DETAILS.ordinal,
            ApiResult(ApiStatus.FAIL,
                ApiFailObject(
                    DeliveryViewModel.CheckoutInitStep.INIT_CUSTOMER_DETAILS.ordinal,
                    message, errorCode, true, PaymentHelpers.isUnauthorizedError(errorCode))))
    }

}
