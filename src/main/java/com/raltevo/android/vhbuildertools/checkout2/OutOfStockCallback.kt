/*
 * Handles the out-of-stock check during payment by looking at the cached checkout state, not at
 * the response list. If any bag item is out of stock, loading stops and those items are posted for
 * the checkout process; otherwise the cart is marked as conflicting.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.model3.BagObject
import com.raltevo.android.vhbuildertools.stock.StockStatus

class OutOfStockCallback(private val viewModel: PaymentViewModel2) : ResultCallback<List<*>> {
    override fun onSuccess(response: List<*>) {
        val checkoutState: List<BagObject>? = viewModel.checkoutRepository.checkoutState.value
        // A null checkout state yields null here, which takes the conflict branch.
        val findedOutOfStock = checkoutState?.filter { bag ->
            bag.apiCartObj?.stockStatus == StockStatus.OUT_OF_STOCK.code
        }
        if (!findedOutOfStock.isNullOrEmpty()) {
            viewModel.loadingEvent.value = Event(false)
            viewModel._checkoutProcessLiveEvent.postValue(Event(findedOutOfStock))
        } else {
            viewModel.cartConflict.value = true
        }
    }

    override fun onError(errorCode: Int, message: String) {
        viewModel.loadingEvent.value = Event(false)
        // A general error snackbar is shown for any error; the received code and message are not
        // used.
        val errCode = ErrorCode.GENERAL_ERROR
        viewModel.errorCallback.postValue(Event(SnackbarMessage(StringResource(errCode.message), errCode.code)))
    }
}
