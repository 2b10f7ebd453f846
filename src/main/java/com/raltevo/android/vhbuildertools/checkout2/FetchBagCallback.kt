/*
 * Handles the result of the cart load started by FetchBagCoroutine. On success it launches
 * BagItemsCoroutine on the view model's scope with the IO dispatcher and passes the same
 * shouldUpdateApiResult flag. On error it builds an ApiFailObject for the INIT_FETCH_BAG step.
 * Depending on shouldUpdateApiResult, it either emits that object as a failed step result or only
 * sets the loading event to false.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.apierror.ApiStatus
import com.raltevo.android.vhbuildertools.apierror.ApiResult
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FetchBagCallback(
    private val viewModel: DeliveryViewModel,
    private val shouldUpdateApiResult: Boolean
) : ResultCallback {
    override fun onSuccess(response: Any) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            BagItemsCoroutine(
                viewModel = viewModel,
                shouldUpdateApiResult = shouldUpdateApiResult
            ).run()
        }
    }

    override fun onError(errorCode: Int, message: String) {
        // Network errors skip the non-fatal report; every other code is logged together with the
        // message and device details.
        if (errorCode != ErrorCode.NETWORK_ERROR.code) {
            val deviceInfo = ErrorReporter.describeDevice()
            val fullMessage =
                "initFetchBag - error: ($message , $errorCode) , ${deviceInfo}"
            ErrorReporter.logNonFatal(
                "shopping_cart_service_error",
                "Error",
                Exception(fullMessage)
            )
        }

        // The loading indicator is marked to hide, and the last positional argument records
        // whether PaymentHelpers treats the code as declined.
        val apiFailObject =
            ApiFailObject(
                ordinal = CheckoutInitStep.INIT_FETCH_BAG.ordinal,
                errorMessage = message,
                errorCode = errorCode,
                isHideLoading = true,
                PaymentHelpers.isDeclinedError(errorCode)
            )
        // When true, the failure goes out as the result for the INIT_FETCH_BAG step, keyed by its
        // ordinal; when false, loading is set to false and apiFailObject is not passed on.
        if (shouldUpdateApiResult) {
            viewModel.emitResult(
                CheckoutInitStep.INIT_FETCH_BAG.ordinal,
                ApiResult(ApiStatus.FAIL, apiFailObject)
            )
        } else {
            viewModel.isLoading.value = Event(false)
        }
    }
}
