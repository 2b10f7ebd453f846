/*
 * Sends a click-and-collect cart update through CartService, passing a ClickAndCollectCallback
 * that carries the view model, the request and the success action for the result.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.basket.ClickToCollectRequest
import com.raltevo.android.vhbuildertools.cart.CartService

class CartApiCoroutine(
    private val cartRepository: CartService,
    private val request: ClickToCollectRequest,
    private val owner: PaymentViewModel2,
    private val onApiSuccess: () -> Unit
) {
    suspend fun execute() {
        cartRepository.updateClickAndCollect(
            request,
            ClickAndCollectCallback(owner, onApiSuccess, request)
        )
    }
}
