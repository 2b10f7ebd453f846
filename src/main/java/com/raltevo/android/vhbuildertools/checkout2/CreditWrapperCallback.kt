/*
 * Handles a failed credit-wrapper request. Failures other than network errors are logged as
 * non-fatal with the message, code and device details. One ApiFailObject is then built from the
 * request code, message, error code, card-flow flag and the unauthorized check. It is routed
 * either as a FAIL feedback result tied to the request code or as a one-shot payment error event.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.feedback.FeedbackResult
import com.raltevo.android.vhbuildertools.feedback.FeedbackStatus
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers

class CreditWrapperCallback(
    private val requestCode: Int,
    private val useCardFlow: Boolean,
    private val notifyOnly: Boolean,
    private val viewModel: PaymentViewModel2
) : Function2<String, Int, Unit> {

    override fun invoke(message: String, errorCode: Int) {
        // Network errors are not logged, but they still reach the view model below like any other
        // failure.
        if (errorCode != ErrorCode.NETWORK_ERROR.code) {
            val error = Exception(
                "getPaymentCreditWrapper - error: ($message , $errorCode) , ${ErrorReporter.describeDevice()}"
            )
            ErrorReporter.logNonFatal("credit_wrapper_service_error", "Error", error)
        }
        val errorObject = ApiFailObject(
            requestCode,
            message,
            errorCode,
            useCardFlow,
            PaymentHelpers.isUnauthorizedError(errorCode)
        )

        // With notifyOnly the failure goes through postResult keyed by requestCode; otherwise it
        // is posted as an Event on paymentErrorLive for observers.
        if (notifyOnly) {
            viewModel.postResult(
                requestCode,
                FeedbackResult(FeedbackStatus.FAIL, errorObject)
            )
        } else {
            viewModel.paymentErrorLive.postValue(
                Event(errorObject)
            )
        }
    }
}
