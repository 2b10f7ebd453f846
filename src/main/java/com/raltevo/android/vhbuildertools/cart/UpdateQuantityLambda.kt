/*
 * Sends a prebuilt UpdateCartRequest for the current cart id to the remote repository. The
 * caller's callback is wrapped in a BagUpdateCallback, so a successful response replaces the
 * manager's cart and then runs the variant update with the stored item, quantity and activity.
 */
package com.raltevo.android.vhbuildertools.cart

import android.app.Activity
import com.raltevo.android.vhbuildertools.basket.UpdateCartRequest
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.variant.Navigator
import kotlinx.coroutines.CoroutineScope

internal class UpdateQuantityLambda(
    private val cartManager: CartManager,
    private val request: UpdateCartRequest,
    private val callback: ResultCallback,
    private val data: Navigator,
    private val newQuantity: Int,
    private val view: Activity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        cartManager.remoteCartRepository.updateItem(
            cartId = cartManager.getCartId(),
            request = request,
            callback = BagUpdateCallback(
                cartManager = cartManager,
                callback = callback,
                cartItem = data,
                newQuantity = newQuantity,
                view = view
            )
        )
    }
}
