/*
 * Sends a click-and-collect request through the view model's basket repository, with the result
 * going to a SelectCollectionPointCallback built from the given state, callback and request.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.basket.ClickToCollectRequest
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

class SendRequestLambda(
    private val viewModel: DeliveryViewModel,
    private val request: ClickToCollectRequest,
    private val state: Int,
    private val callback: ResultCallback,
) {
    fun invoke() {
        viewModel.basketRepo.updateClickAndCollect(
            request,
            SelectCollectionPointCallback(
                viewModel,
                state,
                callback,
                request,
            ),
        )
    }
}
