/*
 * Turns the reply to a delivery subscription info request into DeliveryViewModel state. A reply
 * whose code is null counts as success and is published to subscriptionSelection, paired with the
 * clearLoading flag. A reply that carries a code, or a transport error, is logged and handed to
 * updateSubscription instead. Network errors and forced test failures are the only ones not
 * logged.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.promotion.DeliverySubscriptionInfoRequest
import com.raltevo.android.vhbuildertools.promotion.DeliverySubscriptionInfoResponse

internal class DeliveryInfoCallback(
    private val clearLoading: Boolean,
    private val viewModel: DeliveryViewModel,
    private val request: DeliverySubscriptionInfoRequest
) : ResultCallback<DeliverySubscriptionInfoResponse> {

    override fun onSuccess(response: DeliverySubscriptionInfoResponse) {
        // The loading event is posted here only when clearLoading is set. On the failure paths the
        // flag is simply passed on to updateSubscription.
        if (clearLoading) {
            viewModel.isLoading.postValue(Event(false))
        }
        // Even though the reply arrived through onSuccess, a non-null code marks it as a
        // service-side failure.
        if (response.code == null)
            viewModel.subscriptionSelection.value = Pair(response, clearLoading)
        else {
            ErrorReporter.logNonFatal(
                "promo_details_service_error",
                "Error", Exception("get DeliverySubscriptionInfo - fail: (${response.message} , ${response.code}) , ${ErrorReporter.describeDevice()} , request: $request"))
            // The message is preferred, with the code as fallback text. The error code is passed
            // as 0 because this is not a transport error.
            viewModel.updateSubscription(
                    response.message ?: response.code, 0, clearLoading)
        }
    }

    override fun onError(errorCode: Int, message: String) {
        // Skipped errors are not logged, but they still reach updateSubscription below.
        if (errorCode != ErrorCode.NETWORK_ERROR.code && errorCode != ErrorCode.TEST_UTIL_FORCE_FAIL.code) {
            ErrorReporter.logNonFatal(
                "promo_details_service_error",
                "Error", Exception("get DeliverySubscriptionInfo - error: ($message , $errorCode) , ${ErrorReporter.describeDevice()} , request: $request"))
        }
        viewModel.updateSubscription(message, errorCode, clearLoading)
    }
}
