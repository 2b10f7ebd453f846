/*
 * Reports the outcome of a session details update to PaymentViewModel2. Success and failure are
 * both posted through postApiEvent under the TX_SC_UPDATE_SESSION_DETAILS step, as a FeedbackEvent
 * with SUCCESS or FAIL status. Failures other than network errors are also logged with the request
 * and device details.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.basket.SessionDetailsRequest
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.feedback.FeedbackEvent
import com.raltevo.android.vhbuildertools.feedback.FeedbackStatus
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers

class SessionDetailsCallback(
    private val owner: PaymentViewModel2,
    private val request: SessionDetailsRequest
) : ResultCallback {

    override fun onError(code: Int, message: String) {
        // Network errors skip logging but are still posted as a failure below.
        if (code != ErrorCode.NETWORK_ERROR.code) {
            val payload = ErrorReporter.describeDevice()
            val error = Exception(
                "scUpdateSessionDetails - error: " +
                        "($message , $code) , $payload" +
                        " , request: $request"
            )

            ErrorReporter.logNonFatal(
                "shopping_cart_service_error",
                "Error",
                error
            )
        }
        val stepId = PaymentViewModel2.PaymentStep.TX_SC_UPDATE_SESSION_DETAILS.ordinal
        // The fourth argument is false, so this failure is never marked hard; the declined flag is
        // taken from the error code.
        val event = FeedbackEvent(
            status = FeedbackStatus.FAIL,
            obj = ApiFailObject(
                stepId = stepId,
                message,
                code,
                false,
                PaymentHelpers.isDeclinedError(code)
            )
        )
        owner.postApiEvent(stepId, event)
    }

    override fun onSuccess(response: Any?) {
        val stepId = PaymentViewModel2.PaymentStep.TX_SC_UPDATE_SESSION_DETAILS.ordinal
        val event = FeedbackEvent(FeedbackStatus.SUCCESS)
        owner.postApiEvent(stepId, event)
    }
}
