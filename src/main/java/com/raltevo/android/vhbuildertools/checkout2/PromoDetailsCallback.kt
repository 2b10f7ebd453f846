/*
 * Delivers promotion details to the payment view model. Success clears loading and publishes the
 * response. Failure first reports to the error log, unless the error is excluded, then clears
 * loading and publishes an ApiFailObject tagged with the PROMOTION_DETAILS_SERVICE step ordinal.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers
import com.raltevo.android.vhbuildertools.promotion.PromotionDetailsRequest
import com.raltevo.android.vhbuildertools.promotion.PromotionDetailsResponse

class PromoDetailsCallback(
    private val viewModel: PaymentViewModel2, private val promoRequest: PromotionDetailsRequest
) :
    ResultCallback {
    override fun onSuccess(result: Any) {
        // Throws ClassCastException if the result is not a PromotionDetailsResponse.
        result as PromotionDetailsResponse
        viewModel.loadingLive.postValue(Event(false))
        viewModel.promoDetailsLive.setValue(result)

    }

    override fun onError(code: Int, message: String) {
        // Network errors and forced test-utility failures are not reported
        if (code != ErrorCode.NETWORK_ERROR.code && code != ErrorCode.TEST_UTIL_FORCE_FAIL.code) {

            val addInfo = ErrorReporter.describeDevice()
            val msg = "get promotionDetailsService - error: ($message , ) , $code" +
                    addInfo + " , request: " + promoRequest

            val e = Exception(msg)
            ErrorReporter.logNonFatal("promo_details_service_error", "Error", e)
        }

        // Loading is cleared on every failure, including the network and forced failures that are
        // not reported.
        viewModel.loadingLive.postValue(Event(false))
        // isError is fixed to true, while unauthorisedRequestError is computed per call from the
        // code by PaymentHelpers.
        viewModel.paymentErrorLive.postValue(
            Event(
                ApiFailObject(
                    PaymentViewModel2.PaymentStep.PROMOTION_DETAILS_SERVICE.ordinal,
                    message,
                    code,
                    isError = true,
                    unauthorisedRequestError = PaymentHelpers.isUnauthorizedError(code)
                )
            )
        )
    }
}
