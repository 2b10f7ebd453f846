/*
 * Receives MID details for a payment and records the outcome as the result of the INIT_MID_DETAILS
 * payment step. On success it stores the response and id on the view model, also stores them on
 * the checkout session when saveMidDetails is set, and marks the step successful. On failure it
 * marks the step failed with an ApiFailObject that never shows the error on the UI.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.apierror.ApiStatus
import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.digitalauth.MidDetailsResponse
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers
import com.raltevo.android.vhbuildertools.steps.StepResult

class MidDetailsCallback(
    private val viewModel: PaymentViewModel2,
    private val mid: String,
    private val saveMidDetails: Boolean
) : ResultCallback<MidDetailsResponse> {

    override fun onSuccess(response: MidDetailsResponse) {
        viewModel.midAccountTradingTitleId = mid
        viewModel.midDetailsResponse.value = response
        if (saveMidDetails) {
            val checkoutSession = viewModel.checkoutSession
            checkoutSession.accountTradingTitleId = mid
            checkoutSession.midDetails = response
        }
        viewModel.setStepResult(
            PaymentViewModel2.PaymentStep.INIT_MID_DETAILS.ordinal, StepResult(ApiStatus.SUCCESS))
    }

    override fun onError(errorCode: Int, message: String) {
        if (errorCode != ErrorCode.NETWORK_ERROR.code) {
            val deviceInfo = ErrorReporter.getDeviceInfo()
            val e = Exception("ptGooglePayMidDetails - error: ($message , $errorCode) , $deviceInfo")
            // Non-network failures are logged under a key built by getTransactionId from the
            // session's transaction token, which may be null.
            ErrorReporter.logNonFatal(
                PaymentViewModel2.getTransactionId(
                    viewModel.paymentSource.sessionRequest?.transaction?.token
                ),
                "Error", e
            )
        }
        val step = PaymentViewModel2.PaymentStep.INIT_MID_DETAILS
        // isConflict is set for codes that PaymentHelpers treats as unauthorized, unlike the
        // declined check used for delivery-address errors.
        val apiFailObject = ApiFailObject(
            step.ordinal,
            message = message,
            code = errorCode,
            isDisplayErrorOnUi = false,
            isConflict = PaymentHelpers.isUnauthorizedError(errorCode)
        )
        viewModel.setStepResult(
            step.ordinal, StepResult(ApiStatus.FAIL, apiFailObject))
    }
}
