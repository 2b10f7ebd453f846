/*
 * Removes an item from the remote cart by sending an update line for the sku with quantity 0, for
 * the cart id the manager holds.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.basket.UpdateCartRequest
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

class RemoveItemLambda(
    private val manager: CartManager,
    private val sku7: String,
    private val bosOfferCode: Int?,
    private val isRecursiveRemove: Boolean,
    private val callback: ResultCallback
) {
    fun invoke() {
        val repository: CartRepository = manager.remoteCartRepository
        val cartId: String? = manager.getCartId()
        val request: UpdateCartRequest =
            manager.buildCheckoutLine(sku7, bosOfferCode, 0)

        // The reply goes to a CartUpdateCallback3, which carries the recursive flag and the
        // caller's callback onward.
        repository.updateItem(cartId, request, CartUpdateCallback3(manager, sku7, isRecursiveRemove, callback))
    }
}
