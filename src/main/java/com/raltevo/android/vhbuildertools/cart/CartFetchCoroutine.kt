/*
 * Starts a remote cart sync for the manager's site code and guest cart id. CartFetchCallback
 * applies the reply to the same CartManager.
 */
package com.raltevo.android.vhbuildertools.cart

class CartFetchCoroutine(private val cartManager: CartManager) {
    fun run() {
        cartManager.remoteCartRepository.syncCart(
            cartManager.siteCode,
            cartManager.getGuestCartId(),
            true,
            false,
            callback = CartFetchCallback(cartManager),
        )
    }
}
