/*
 * Callback for the bag fetch that comes before an out-of-stock check. Success relaunches
 * checkOutOfStock, which reads the cart from the repository's live data rather than from this
 * response. Failure clears fetching and processing state, logs non-network errors, and posts an
 * ApiFailObject tagged with the INIT_FETCH_BAG step.
 */
package com.raltevo.android.vhbuildertools.bag

import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.basket.ApiCartEntry
import com.raltevo.android.vhbuildertools.checkout2.DeliveryViewModel
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import kotlinx.coroutines.launch

class OutOfStockFetchCallback(
    val viewModel: BagViewModel,
    val onResponse: (ArrayList<ApiCartEntry>) -> Unit
) : ResultCallback {
    override fun onSuccess(response: Any?) {
        // Throws ClassCastException if the response is not a List.
        response as List<*>
        // The suspending check needs a coroutine; viewModelScope cancels it with the view model.
        viewModel.viewModelScope.launch(viewModel.dispatchers.main) {
            viewModel.checkOutOfStock(onResponse)
        }
    }

    override fun onError(errorCode: Int, message: String) {
        viewModel.isFetching = false
        viewModel.processingState.postValue(Event(false))

        if (errorCode != ErrorCode.NETWORK_ERROR.code) {
            val stackTrace = ErrorReporter.describeDevice()

            val throwable = Exception(
                "fetchBagForOutOfStockCheck - error: (${message} , ) , ${errorCode}$stackTrace"
            )

            ErrorReporter.logNonFatal("shopping_cart_service_error", "Error", throwable)
        }

        // Posted for every error, network errors included, unlike the crash log above.
        viewModel.resultState.postValue(
            Event(
                ApiFailObject(
                    DeliveryViewModel.CheckoutInitStep.INIT_FETCH_BAG.ordinal,
                    message,
                    errorCode,
                    true
                )
            )
        )
    }
}
