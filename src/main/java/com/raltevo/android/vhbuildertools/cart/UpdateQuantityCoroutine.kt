package com.raltevo.android.vhbuildertools.cart

import android.app.Activity
import com.raltevo.android.vhbuildertools.basket.UpdateCartRequest
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.variant.Navigator

/**
 * Updates an item in the current cart by controller.getCartId(); failures are retried through
 * AddCartItemCallback, with newQuantity passed as its entryId.
 */
class UpdateQuantityCoroutine(
    private val controller: CartManager,
    private val request: UpdateCartRequest,
    private val callback: ResultCallback,
    private val retryCnt: Int,
    private val data: Navigator,
    private val newQuantity: Int,
    private val view: Activity
) {
    operator fun invoke() {
        controller.remoteCartRepository.updateItem(
            controller.getCartId(),
            request,
            AddCartItemCallback(controller, callback, retryCnt, data, newQuantity, view)
        )
    }
}
