/*
 * Turns the result of a product load into view model state, mapping failures to error events and
 * storing the first returned product.
 */
package com.raltevo.android.vhbuildertools.productdetail

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ProductDetailsList
import com.raltevo.android.vhbuildertools.logging.AppLogger

internal class ProductLoadCallback(private val viewModel: ProductViewModel) : ResultCallback {

    override fun onError(errorCode: Int, message: String) {
        viewModel.loadingEvent.value = Event(false)
        // Only NETWORK_ERROR keeps its own code; every other error code becomes GENERAL_ERROR.
        viewModel.errorMessage.value = if (errorCode == ErrorCode.NETWORK_ERROR.code) {
            Event(ErrorCode.NETWORK_ERROR)
        } else {
            Event(ErrorCode.GENERAL_ERROR)
        }
        AppLogger.d(
            ProductLoadCallback::class.java.canonicalName,
            "product load error: $message, $errorCode"
        )
    }

    override fun onSuccess(response: Any?) {
        // Only the first product is used. An empty list is reported as a general error.
        val product = (response as ProductDetailsList).products.firstOrNull()

        if (product == null) {
            viewModel.errorMessage.value = Event(ErrorCode.GENERAL_ERROR)
            viewModel.loadingEvent.value = Event(false)
        } else {
            // On this path loadingEvent is not reset here, unlike in the empty-list case.
            viewModel.productLiveData.value = product
        }
    }
}
