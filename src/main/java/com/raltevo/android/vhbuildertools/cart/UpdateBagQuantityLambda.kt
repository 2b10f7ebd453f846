/*
 * Sends a quantity change for one bag to the remote cart repository under the manager's current
 * cart id. The caller's callback is wrapped in a BagQuantityCallback, so a successful response
 * continues to CartManager.updateQuantity with the same bag and quantity.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.BagObject
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers
import kotlinx.coroutines.CoroutineScope

internal class UpdateBagQuantityLambda(
    private val cartManager: CartManager,
    private val bagObject: BagObject,
    private val newQuantity: Int,
    private val callback: ResultCallback
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        cartManager.remoteCartRepository.updateItem(
            cartId = cartManager.getCartId(),
            request = cartManager.buildCheckoutLine(
                bagObject.sku7,
                PaymentHelpers.parseIntOrZero(bagObject.productDetailsObject?.offerNumber),
                newQuantity
            ),
            callback = BagQuantityCallback(
                cartManager = cartManager,
                bag = bagObject,
                quantity = newQuantity,
                callback = callback
            )
        )
    }
}
