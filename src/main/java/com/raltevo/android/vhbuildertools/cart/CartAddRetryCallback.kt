/*
 * Handles the reply to one add-to-cart attempt. On success it stores the cart, saves the item
 * locally and reports sku7. On error it retries or gives up.
 */
package com.raltevo.android.vhbuildertools.cart

import android.app.Activity
import com.raltevo.android.vhbuildertools.basket.AddToCartRequest
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.BagObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.database.LocalBagRepository

class CartAddRetryCallback(
    private val syncManager: CartManager,
    private val bagObject: BagObject,
    private val callback: ResultCallback,
    private val retryCount: Int,
    private val request: AddToCartRequest,
    private val activity: Activity,
) : ResultCallback {
    override fun onSuccess(response: Any?) {
        // The cast throws if the response is null or is not a CheckoutCart.
        val cart = response as CheckoutCart
        syncManager.setCart(cart)
        // The local bag is written only after the manager holds the new cart. The caller receives
        // just sku7, not the cart.
        LocalBagRepository.saveOrUpdateBagItem(
            bagObject.sku7,
            bagObject.sku9,
            bagObject.price,
            bagObject.quantity,
        )
        callback.onSuccess(bagObject.sku7)
    }

    override fun onError(errorCode: Int, message: String) {
        // Send the same request again while retries remain
        if (retryCount > 0) {
            CoroutineScope(Dispatchers.IO).launch {
                // Example: a starting retryCount of 2 allows three attempts, with counts 2, 1 and
                // 0. Only the error from the attempt with count 0 reaches the caller.
                CartAddCoroutine(syncManager, request, bagObject, callback, retryCount - 1, activity).run()
            }
        } else {
            callback.onError(errorCode, message)
        }
    }
}
