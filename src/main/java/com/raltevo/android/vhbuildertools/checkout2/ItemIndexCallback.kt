/*
 * Callback for adding one item back. On error it only clears loading, so nothing more is requested
 * from here. On success it passes index + 1 (for example 3 after item 2) and the same list to
 * removeFailedResults.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.BagObject

class ItemIndexCallback(
    private val viewModel: PaymentViewModel2,
    private val items: List<BagObject>,
    private val index: Int
) : ResultCallback<String> {
    override fun onError(errorCode: Int, message: String) {
        viewModel.loadingLive.value = Event(false)
    }

    override fun onSuccess(response: String) {
        viewModel.removeFailedResults(index+1, items)
    }
}
