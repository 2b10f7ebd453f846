/*
 * Applies the result of the background sync started by CartFetchCoroutine to the shared
 * CartManager's timing flags and cart.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

class CartFetchCallback(private val syncManager: CartManager) : ResultCallback {
    override fun onSuccess(response: Any?) {
        val cart = response as CheckoutCart?

        if (cart != null) {
            with(syncManager) {
                lastSyncTime = 0L
                forceRefresh = false
                lastLoadTime = System.currentTimeMillis()

                // When a merge is needed, the cart is fetched again instead of being stored.
                if (needsCartMerge(cart)) {
                    fetchCart(null, false)
                } else {
                    setCart(cart)
                }
            }
        }
    }

    override fun onError(errorCode: Int, message: String) {
        syncManager.lastSyncTime = 0L
    }
}
